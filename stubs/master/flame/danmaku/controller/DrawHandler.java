// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): drawing callbacks.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The view has its comments and may start. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        /** A comment appears for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** No comment is left on screen. */
        void drawingFinished();
    }
}
