// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): text styles.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    /** Text drawn with an outline of the shadow colour; value = outline width. */
    int DANMAKU_STYLE_STROKEN = 2;
}
