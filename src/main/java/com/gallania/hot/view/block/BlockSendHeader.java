/*
 * Shows an address through the data binding and, when its root view is tapped, opens
 * AddressActivity with SendWawaActivity's address request code. setAddressInfo and getAddressInfo
 * write and read the binding's address variable, so the binding is the only place this view keeps
 * the address.
 */
package com.gallania.hot.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.hot.R;
import com.gallania.hot.base.mvvm.BaseMvvmView;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.databinding.BlockSendHeaderBinding;
import com.gallania.hot.page.activity.change.SendWawaActivity;
import com.gallania.hot.page.activity.personal.AddressActivity;

import lib.frame.module.ui.OnClick;

public class BlockSendHeader extends BaseMvvmView<BlockSendHeaderBinding>
{
	public BlockSendHeader(Context context)
	{
		super(context);
	}

	public BlockSendHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BlockSendHeader(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayout()
	{
		return R.layout.block_send_header;
	}

	@Override
	protected void initView()
	{
		super.initView();
	}

	@Override
	@OnClick(R.id.block_send_header_root)
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.block_send_header_root:
				// A new, blank AddressInfo is passed on every tap, so the address currently held
				// in the binding is not handed to the address screen.
				goToActivity(AddressActivity.class, "INTENT_TAG", new Object[] { new AddressInfo() }, SendWawaActivity.REQUEST_GET_ADDRESS);
				break;
		}
	}

	public void setAddressInfo(AddressInfo addressInfo)
	{
		mBinding.setAddress(addressInfo);
	}

	public AddressInfo getAddressInfo()
	{
		return mBinding.getAddress();
	}
}
