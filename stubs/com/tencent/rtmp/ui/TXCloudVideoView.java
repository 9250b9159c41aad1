// Stand-in for the Tencent live player SDK (small working replacement): the video surface, a plain View
// that fills itself with a dark colour where the live picture would be.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class TXCloudVideoView extends View {

    private static final int COLOR_NO_PICTURE = 0xFF1E1E24;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(COLOR_NO_PICTURE);
    }
}
