/*
 * Reuses the exit dialog's layout and buttons with different texts. Cancel closes the dialog, and
 * the retry button reports callback(0) just like OK does in DlgExit.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.widget.TextView;

import com.gallania.hot.R;

/**
 * 没抓到：退出确认框的样子，放弃关闭，再来一次（房间空闲时可用） -> callback(0)
 */
public class DlgFail extends DlgExit {

    public DlgFail(Context context) {
        super(context);
        ((TextView) findViewById(R.id.dlg_exit_text)).setText(R.string.dlg_fail_title);
        ((TextView) findViewById(R.id.dlg_exit_cancel)).setText(R.string.dlg_fail_close);
        ((TextView) findViewById(R.id.dlg_exit_ok)).setText(R.string.dlg_fail_retry);
    }

    public void setEnable(boolean enable) {
        // Enables or disables only the retry button; the close button stays usable.
        findViewById(R.id.dlg_exit_ok).setEnabled(enable);
    }
}
