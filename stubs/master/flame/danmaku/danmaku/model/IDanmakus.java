// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): a set of comments.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {

    int size();

    /** The last comment, or null when empty. */
    BaseDanmaku last();

    void addItem(BaseDanmaku danmaku);

    List<BaseDanmaku> getItems();
}
