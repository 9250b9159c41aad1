// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): a list of comments.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {

    /**
     * Insertion order; the library's Danmakus sorts comments by time by default.
     */
    private final List<BaseDanmaku> mItems = new ArrayList<BaseDanmaku>();

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public BaseDanmaku last() {
        return mItems.isEmpty() ? null : mItems.get(mItems.size() - 1);
    }

    @Override
    public void addItem(BaseDanmaku danmaku) {
        mItems.add(danmaku);
    }

    @Override
    public List<BaseDanmaku> getItems() {
        return mItems;
    }
}
