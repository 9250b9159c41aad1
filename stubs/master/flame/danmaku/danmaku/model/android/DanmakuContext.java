// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): display settings.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public int danmakuStyle;
    public float styleWidth;
    public boolean duplicateMerging = true;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int margin;
    public Map<Integer, Integer> maxLines = new HashMap<Integer, Integer>();
    public Map<Integer, Boolean> preventOverlap = new HashMap<Integer, Boolean>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleWidth = values.length > 0 ? values[0] : 0;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Most lines per comment type (null = no limit). */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maxLines = lines != null ? lines : new HashMap<Integer, Integer>();
        return this;
    }

    /** Per comment type: true = comments of that type never share a line while on screen. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        preventOverlap = prevent != null ? prevent : new HashMap<Integer, Boolean>();
        return this;
    }

    public DanmakuContext setDanmakuMargin(int px) {
        margin = px;
        return this;
    }
}
