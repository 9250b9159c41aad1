// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): makes comments.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new comment; the app makes scrolling ones only. */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
