/*
 * Configures the framework database helper for the V1DB.db file at version 6, with an empty list
 * of model classes passed to the base constructor.
 */
package com.gallania.hot.db;

import android.content.Context;

import lib.frame.module.db.dao.SmartDBHelper;

public class V1DBHelper extends SmartDBHelper {
	private static final String   DATABASE_NAME     = "V1DB.db";
	private static final int      DATABASE_VERSION  = 6;
	@SuppressWarnings ( "unchecked" )
	private static final Class[]  modelClasses      = new Class[] { };

	public V1DBHelper( Context context ) {
		super( context, DATABASE_NAME, null, DATABASE_VERSION, modelClasses );
	}
}
