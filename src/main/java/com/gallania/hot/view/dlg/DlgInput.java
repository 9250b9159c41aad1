/*
 * Chat input dialog anchored to the bottom of the screen, with a message list above the edit box.
 * The host supplies the list adapter through setAdapter and calls updateList after the data
 * changes. The send button trims the text, ignores it if empty, clears the box and passes the text
 * on as callback(0, text).
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gallania.hot.R;
import com.gallania.hot.bean.ChatInfo;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameDialog;

/**
 * 聊天输入框：上方显示与房间相同的聊天列表，发送 -> callback(0, 文字)
 */
public class DlgInput extends BaseFrameDialog {
    private EditText vEdit;
    private RecyclerView vList;

    public DlgInput(Context context) {
        super(context);
        setContentView(R.layout.dlg_input);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Full width, content height, pinned to the bottom edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        vEdit = findViewById(R.id.dlg_input_edit);
        vList = findViewById(R.id.dlg_input_list);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short list against the input box, with new items laid out
        // at the bottom.
        manager.setStackFromEnd(true);
        vList.setLayoutManager(manager);
        findViewById(R.id.dlg_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = vEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // The box is cleared before the callback runs, so the callback sees it empty.
                    // Whitespace-only input trims to empty and sends nothing.
                    vEdit.setText("");
                    if (mCallback != null) {
                        mCallback.callback(0, text);
                    }
                }
            }
        });
    }

    public DlgInput setAdapter(WgAdapter<ChatInfo> adapter) {
        vList.setAdapter(adapter);
        return this;
    }

    /**
     * 列表滚到最新一条
     */
    public void updateList() {
        // setAdapter must have been called first, because the adapter is read without a null
        // check. An empty list does not scroll; a list of 10 items scrolls to position 9.
        if (vList.getAdapter().getItemCount() > 0) {
            vList.scrollToPosition(vList.getAdapter().getItemCount() - 1);
        }
    }

    public void showKeyboard() {
        // Focus is requested first because the input method only shows the keyboard for a focused
        // view.
        vEdit.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(vEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
