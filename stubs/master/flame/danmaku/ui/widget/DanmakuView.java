// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): a View that keeps
// the comments added to it and draws each one for a few seconds from its time on, scrolling right to left,
// on lines taken in turn.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View implements IDanmakuView {

    /** How long a comment stays on screen at speed factor 1, in ms. */
    private static final long DURATION = 4000;
    private static final int LINES = 5;

    private final List<BaseDanmaku> mDanmakus = new ArrayList<BaseDanmaku>();
    private final Map<BaseDanmaku, RectF> mDrawn = new IdentityHashMap<BaseDanmaku, RectF>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DrawHandler.Callback mCallback;
    private OnDanmakuClickListener mClickListener;
    private DanmakuContext mConfig;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    /** Uptime at timeline 0; while paused, mPausedAt holds the timeline. */
    private long mBase;
    private long mPausedAt;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mClickListener = listener;
    }

    /** Takes the parser's comments and the settings; prepared() follows on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        mDanmakus.addAll(parser.getDanmakus().getItems());
        mPrepared = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mPrepared) {
                    mCallback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /**
     * Does nothing here; the library draws a frame-rate counter on the view when enabled.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Ignored here; in the library this turns on caching of drawn comments as bitmaps.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Starts the timeline at 0 (only once prepared). */
    public void start() {
        if (mPrepared) {
            mStarted = true;
            mPaused = false;
            mBase = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mPausedAt = getCurrentTime();
            mPaused = true;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void resume() {
        if (mStarted && mPaused) {
            mBase = SystemClock.uptimeMillis() - mPausedAt;
            mPaused = false;
            invalidate();
        }
    }

    /** Stops and forgets every comment. */
    public void release() {
        mStarted = false;
        mPaused = false;
        mPrepared = false;
        mDanmakus.clear();
        mDrawn.clear();
        invalidate();
    }

    /** The timeline in ms: 0 before start, frozen while paused. */
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        return mPaused ? mPausedAt : SystemClock.uptimeMillis() - mBase;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        mDanmakus.add(danmaku);
        invalidate();
    }

    /** Every comment added since the last release, oldest first. */
    public List<BaseDanmaku> getDanmakus() {
        return Collections.unmodifiableList(mDanmakus);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawn.clear();
        if (!mStarted) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (DURATION / mConfig.scrollSpeedFactor);
        boolean pending = false;
        for (int i = 0; i < mDanmakus.size(); i++) {
            BaseDanmaku danmaku = mDanmakus.get(i);
            if (now <= danmaku.getTime() + duration) {
                pending = true;
                if (now >= danmaku.getTime()) {
                    // Every comment scrolls right to left here, on line index mod five. The
                    // library places each comment by its type, such as fixed at the top, and on a
                    // free line.
                    draw(canvas, danmaku, i % LINES, (now - danmaku.getTime()) / (float) duration);
                }
            }
        }
        if (pending && !mPaused) {
            postInvalidateOnAnimation();
        }
    }

    private void draw(Canvas canvas, BaseDanmaku danmaku, int line, float progress) {
        String text = String.valueOf(danmaku.text);
        mPaint.setTextSize(danmaku.textSize * mConfig.scaleTextSize);
        float width = mPaint.measureText(text) + 2 * danmaku.padding;
        float height = mPaint.descent() - mPaint.ascent() + 2 * danmaku.padding;
        float top = line * (height + mConfig.margin);
        float left = getWidth() - progress * (getWidth() + width);
        float x = left + danmaku.padding;
        float y = top + danmaku.padding - mPaint.ascent();
        if (mConfig.danmakuStyle == IDisplayer.DANMAKU_STYLE_STROKEN) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mConfig.styleWidth);
            mPaint.setColor(danmaku.textShadowColor);
            canvas.drawText(text, x, y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(danmaku.textColor);
        canvas.drawText(text, x, y, mPaint);
        mDrawn.put(danmaku, new RectF(left, top, left + width, top + height));
    }

    /** A touch on drawn comments goes to onDanmakuClick, elsewhere to onViewClick; unhandled touches pass on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Danmakus hits = new Danmakus();
            for (Map.Entry<BaseDanmaku, RectF> entry : mDrawn.entrySet()) {
                if (entry.getValue().contains(event.getX(), event.getY())) {
                    hits.addItem(entry.getKey());
                }
            }
            return hits.size() > 0 ? mClickListener.onDanmakuClick(hits) : mClickListener.onViewClick(this);
        }
        return super.onTouchEvent(event);
    }
}
