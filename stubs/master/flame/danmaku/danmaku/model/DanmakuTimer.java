// Stand-in for the DanmakuFlameMaster bullet-comment library (small working replacement): the view's clock
// (the view does not report it: the app's updateTimer does nothing).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
