// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): the comment view
// and its click listener.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        /** Comments under the finger were touched; true if handled. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** The view was touched where there is no comment; true if handled. */
        boolean onViewClick(IDanmakuView view);
    }
}
