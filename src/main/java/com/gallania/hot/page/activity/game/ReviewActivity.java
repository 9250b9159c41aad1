/*
 * Plays back a recorded review video with a looping background music track, a play/pause button, a
 * draggable seek bar and a time label, all bound to the layout with this activity as the view
 * model. handleObject supplies the review and initViews checks it. The first prepared callback
 * reads the duration, creates the music player and starts both players. While playing, countDown
 * polls the video position to drive the bar and label, and setPlay keeps both players, the poll
 * and the play icon in step; lifecycle callbacks pause, resume and release them.
 */
package com.gallania.hot.page.activity.game;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.SeekBar;

import com.gallania.hot.R;
import com.gallania.hot.base.mvvm.BaseMvvmActivity;
import com.gallania.hot.bean.ReviewInfo;
import com.gallania.hot.databinding.AReviewBinding;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.FileUtils;

public class ReviewActivity extends BaseMvvmActivity<AReviewBinding> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {

    private ReviewInfo mReviewInfo;
    /**
     * Background music player; it stays null until the first onPrepared, which is why setPlay and
     * onDestroy check it for null.
     */
    private MediaPlayer mMediaPlayer;
    private boolean loading = true;
    private boolean isPlaying = false;
    /**
     * Set by onPause only when playback was running, so onResume restarts playback only if the
     * user had it playing.
     */
    private boolean isBackground = false;
    /**
     * Guards onPrepared so the duration setup and music player creation happen once even if the
     * video is prepared again.
     */
    private boolean isFirstOnPrepared = false;
    private Disposable mDisposable = null;
    /**
     * Both are whole seconds; mCurTime is also the seek bar progress and mTotalTime its max.
     */
    private long mCurTime = 0, mTotalTime = 0;
    /**
     * Resource id of the status text the layout shows; it is switched to the failure string when
     * there is nothing to play or the video reports an error.
     */
    private int loadingStr = R.string.loading;

    @Override
    protected void initParams() {
        super.initParams();
        setThemeColor(R.color.theme_color);
        rootViewId = R.layout.a_review;
    }

    @Override
    public void handleObject(String key, Object... value) {
        super.handleObject(key, value);
        // Only the first value is used and cast to ReviewInfo; with no values mReviewInfo stays
        // null and initViews shows the failure text.
        if (value.length > 0) {
            mReviewInfo = (ReviewInfo) value[0];
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The info listener, which drives the buffering indicator, is attached only on API 17 and
        // above, so older devices get no buffering updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.aReviewVideo.setOnInfoListener(this);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.setViewModel(this);
        if (mReviewInfo == null || mReviewInfo.getUri() == null) {
            loadingStr = R.string.loadmore_fail;
            notifyPropertyChanged(16);
        }
        // The seek bar stays disabled until onPrepared knows the duration to use as its max.
        binding.aReviewSeek.setEnabled(false);
    }

    @Override
    @OnClick({R.id.a_review_close, R.id.a_review_play})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_review_play:
                setPlay(!isPlaying);
                break;
            case R.id.a_review_close:
                finish();
                break;
        }
    }

    public ReviewInfo getReviewInfo() {
        return mReviewInfo;
    }

    @Bindable
    public String getTime() {
        // Splits each seconds count into minutes and seconds, e.g. mCurTime 75 and mTotalTime 200
        // give "01:15/03:20".
        return String.format(Locale.getDefault(), "%02d:%02d/%02d:%02d", mCurTime / 60, mCurTime % 60, mTotalTime / 60, mTotalTime % 60);
    }

    @Bindable
    public int getProgress() {
        return (int) mCurTime;
    }

    @Bindable
    public Drawable getPlay() {
        return ContextCompat.getDrawable(context, isPlaying ? R.mipmap.player_pause : R.mipmap.player_start);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(15);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!isFirstOnPrepared) {
            isFirstOnPrepared = true;
            // getDuration is in milliseconds; integer division gives whole seconds, e.g. 125400 ms
            // becomes 125, which becomes the seek bar max.
            mTotalTime = mp.getDuration() / 1000;
            binding.aReviewSeek.setMax((int) mTotalTime);
            binding.aReviewSeek.setEnabled(true);
            // Uses the configured music file when it exists on disk, otherwise the bundled raw
            // track.
            if (FileUtils.isFileExists(appState.getBgmInfo().getBgm_url())) {
                mMediaPlayer = MediaPlayer.create(this, Uri.parse(appState.getBgmInfo().getBgm_url()));
            } else {
                mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
            }
            mMediaPlayer.setLooping(true);
            notifyPropertyChanged(22);
            setLoading(false);
            setPlay(true);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                setLoading(true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                setLoading(false);
                break;
        }
        // Returning true marks every info event as handled, including the kinds not matched above.
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        loadingStr = R.string.loadmore_fail;
        notifyPropertyChanged(16);
        // Returning true marks the error as handled, so the media player does not also fire the
        // completion callback.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Snaps the position to the full length so the label and bar show the end, then rewinds
        // both players so the next play starts from the beginning.
        mCurTime = mTotalTime;
        notifyPropertyChanged(30);
        notifyPropertyChanged(22);
        setPlay(false);
        mMediaPlayer.seekTo(0);
        binding.aReviewVideo.seekTo(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change mCurTime here; progress changes that do not come from the user
        // are ignored.
        if (fromUser) {
            mCurTime = progress;
            notifyPropertyChanged(30);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops polling during the drag so the poll cannot overwrite the position the user is
        // choosing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seek bar values are seconds and the video seeks in milliseconds, e.g. 42 becomes 42000;
        // setPlay with the unchanged state then restarts polling if it was playing, or keeps both
        // players paused.
        binding.aReviewVideo.seekTo((int) mCurTime * 1000);
        setPlay(isPlaying);
    }

    @Override
    protected void onPause() {
        if (isPlaying) {
            isBackground = true;
            setPlay(false);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isBackground) {
            setPlay(true);
            isBackground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.aReviewVideo != null) {
            // Stops and frees the video view, then the music player, which exists only if the
            // video was ever prepared.
            binding.aReviewVideo.stopPlayback();
            binding.aReviewVideo.suspend();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    /**
     * Does nothing when the video view is missing, leaving isPlaying unchanged.
     */
    private void setPlay(boolean playing) {
        if (binding.aReviewVideo != null) {
            if (playing) {
                // The isPlaying checks keep start and pause from being called on a music player
                // already in that state.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
                binding.aReviewVideo.start();
                countDown();
            } else {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                binding.aReviewVideo.pause();
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }
            // isPlaying is updated after both players change, so the play icon binding reflects
            // the new state.
            isPlaying = playing;
            notifyPropertyChanged(20);
        }
    }

    private void countDown() {
        // Disposes any earlier poll so only one subscription updates mCurTime at a time.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Polls the video position once per second until the end is reached
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The interval has no initial delay, so the first position update comes right
                // away; milliseconds are divided down to whole seconds.
                mCurTime = binding.aReviewVideo.getCurrentPosition() / 1000;
                notifyPropertyChanged(30);
                notifyPropertyChanged(22);
                // Stops polling once the position reaches the total length.
                if (mCurTime >= mTotalTime && mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }
        });
    }

    @Bindable
    public int getLoadingStr() {
        return loadingStr;
    }
}
