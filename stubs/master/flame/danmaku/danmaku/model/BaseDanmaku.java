// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): one comment.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    /** Scrolls from right to left (the only kind the view draws). */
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

    private long mTime;

    /** When it appears, in ms of the view's timeline. */
    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }
}
