/*
 * Gives one lazily created data access object for GameRecordInfo records, backed by a V2DBHelper.
 * It keeps the application object cast to App.
 */
package com.gallania.hot.db.dao;

import android.content.Context;

import com.gallania.hot.base.App;
import com.gallania.hot.bean.GameRecordInfo;
import com.gallania.hot.db.V2DAO;
import com.gallania.hot.db.V2DBHelper;

public class GameRecordInfoDAO extends V2DAO<GameRecordInfo> {
	private static GameRecordInfoDAO mGameRecordInfoDAO;

	private App mApp;

	private GameRecordInfoDAO( Context context ) {
		super( new V2DBHelper( context ) );
		// The application class must be App, or this cast throws ClassCastException.
		mApp = ( App ) context.getApplicationContext();
	}

	public static GameRecordInfoDAO getInstance( Context context ) {
		// Only the first caller's context builds the helper; contexts passed later are ignored.
		if ( mGameRecordInfoDAO == null ) {
			mGameRecordInfoDAO = new GameRecordInfoDAO( context );
		}
		return mGameRecordInfoDAO;
	}
}
