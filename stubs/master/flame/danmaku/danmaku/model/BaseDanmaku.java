// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): one comment.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays at the top, centred. */
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int textShadowColor;

    private final int mType;
    private long mTime;

    public BaseDanmaku(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /** When it appears, in ms of the view's timeline. */
    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }
}
