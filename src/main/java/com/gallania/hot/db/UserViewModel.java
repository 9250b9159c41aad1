/*
 * Keeps one live query result of the stored users whose token is set. It is built lazily on the
 * first call and reused for as long as the view model lives.
 */
package com.gallania.hot.db;

import android.arch.lifecycle.ViewModel;

import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.bean.UserInfo_;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.query.Query;

public class UserViewModel extends ViewModel {

	private ObjectBoxLiveData<UserInfo> userLiveData;

	public UserViewModel() {
	}

	public ObjectBoxLiveData<UserInfo> getUserLiveData(Box<UserInfo> userInfoBox) {
		// Once the live data exists, the box passed on later calls is ignored.
		if (userLiveData == null) {
			final Query<UserInfo> query = userInfoBox.query().notNull(UserInfo_.token).build();
			userLiveData = new ObjectBoxLiveData<>(query);
		}
		return userLiveData;
	}
}
