// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): the view's clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    /** Current time of the view's timeline in ms. */
    public long currMillisecond;
}
