/*
 * Edits a delivery address and hands the saved copy back to the caller. handleObject may supply an
 * existing AddressInfo, which initViews uses to pre-fill the fields. The save button checks the
 * three trimmed fields and then posts them. The reply under ID_SAVE becomes the activity result
 * before the activity closes.
 */
package com.gallania.hot.page.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gallania.hot.R;
import com.gallania.hot.base.BaseActivity;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.logic.LogicUser;

import java.io.Serializable;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

/**
 * 收货地址：填写后保存到服务器，以 "values" = Object[]{AddressInfo} 返回
 */
public class AddressActivity extends BaseActivity {
    private static final int ID_SAVE = 1;

    @BindView(R.id.a_address_name)
    private EditText vName;
    @BindView(R.id.a_address_phone)
    private EditText vPhone;
    @BindView(R.id.a_address_address)
    private EditText vAddress;
    private AddressInfo mAddressInfo;

    @Override
    protected void initRootLayout() {
        super.initRootLayout();
        rootViewId = R.layout.a_address;
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // Without an argument mAddressInfo stays null and the form starts blank.
        if (objects.length > 0) {
            mAddressInfo = (AddressInfo) objects[0];
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 用传入的地址预填
        if (mAddressInfo != null) {
            vName.setText(mAddressInfo.getName());
            vPhone.setText(mAddressInfo.getPhone());
            vAddress.setText(mAddressInfo.getAddress());
        }
    }

    @Override
    @OnClick(R.id.a_address_save)
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.a_address_save) {
            // Fields are trimmed first, so input of only spaces counts as empty: it shows a toast
            // and sends no request.
            String name = vName.getText().toString().trim();
            String phone = vPhone.getText().toString().trim();
            String address = vAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                DisplayToast(R.string.a_address_empty);
                return;
            }
            // 服务器保存后返回带 aid 的地址
            AddressInfo info = new AddressInfo();
            info.setName(name);
            info.setPhone(phone);
            info.setAddress(address);
            // A new AddressInfo is always sent, so an aid from a pre-filled address is not carried
            // over.
            LogicUser.saveAddress(ID_SAVE, info, getHttpHelper());
        }
    }

    @Override
    public <T> void onHttpCallBack(int type, int reqId, String msg, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(type, reqId, msg, tag, result);
        if (reqId == ID_SAVE) {
            AddressInfo saved = (AddressInfo) HttpResult.getResults(result);
            Intent intent = new Intent();
            // The cast to Serializable selects the Serializable overload of putExtra for the
            // one-element array.
            intent.putExtra("values", (Serializable) new Object[]{saved});
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
