/*
 * Reuses the explanation dialog with a success title and the room's name as the body text.
 * setRoominfo returns the dialog, so it can be chained into show.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;

import com.gallania.hot.R;
import com.gallania.hot.bean.RoomInfo;

/**
 * 抓中了：说明框的样子，正文是房间名
 */
public class DlgSuccess extends DlgWillExplain {

    public DlgSuccess(Context context) {
        super(context);
        vTitle.setText(R.string.dlg_success_title);
    }

    public DlgSuccess setRoominfo(RoomInfo roomInfo) {
        setWillinfo(roomInfo.getName());
        return this;
    }
}
