/*
 * Configures the framework database helper for the V2DB.db file at version 11 and registers
 * GameRecordInfo as its only model class. Each construction builds a new helper.
 */
package com.gallania.hot.db;

import android.content.Context;

import com.gallania.hot.bean.GameRecordInfo;

import lib.frame.module.db.dao.SmartDBHelper;

public class V2DBHelper extends SmartDBHelper {
	private static final String   DATABASE_NAME     = "V2DB.db";
	private static final int      DATABASE_VERSION  = 11;
	@SuppressWarnings ( "unchecked" )
	private static final Class[]  modelClasses      = new Class[] {
			GameRecordInfo.class,
	};

	public V2DBHelper( Context context ) {
		super( context, DATABASE_NAME, null, DATABASE_VERSION, modelClasses );
	}
}
