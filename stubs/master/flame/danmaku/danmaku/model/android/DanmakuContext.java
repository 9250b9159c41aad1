// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): display settings.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import java.util.Map;

public class DanmakuContext {

    public DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public int danmakuStyle;
    public float styleWidth;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int margin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleWidth = values[0];
        return this;
    }

    /** Each added comment is shown; nothing is merged. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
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

    /** The view takes lines in turn (five), whatever the limits asked for. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        return this;
    }

    /** Comments never overlap on a line here anyway. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int px) {
        margin = px;
        return this;
    }
}
