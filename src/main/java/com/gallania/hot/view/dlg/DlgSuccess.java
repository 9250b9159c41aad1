package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.bean.RoomInfo;

import lib.frame.base.BaseFrameDialog;

/**
 * 抓中了
 */
public class DlgSuccess extends BaseFrameDialog {
    private TextView vRoom;

    public DlgSuccess(Context context) {
        super(context);
        setContentView(R.layout.dlg_success);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vRoom = (TextView) findViewById(R.id.dlg_success_room);
        findViewById(R.id.dlg_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public DlgSuccess setRoominfo(RoomInfo roomInfo) {
        vRoom.setText(roomInfo != null ? roomInfo.getName() : "");
        return this;
    }
}
