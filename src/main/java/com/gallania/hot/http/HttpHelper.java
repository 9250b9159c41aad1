/*
 * Sends framework POST requests to the app's API. Each relative path gets a fixed base URL prefix,
 * and when the app is logged in, the user's token is added to the parameters.
 */
package com.gallania.hot.http;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.gallania.hot.base.App;

import lib.frame.module.http.RequestParams;

import okhttp3.Headers;

public class HttpHelper extends lib.frame.module.http.HttpHelper {
	private App mApp;

	public HttpHelper( Context context ) {
		super( context );
		mApp = ( App ) context.getApplicationContext();
	}

	@Override
	public <T> void post( int reqId, String apiUrl, RequestParams params, Object tag, boolean encrypt, Headers.Builder headersBuilder, TypeToken<T> type ) {
		apiUrl = "http://app-server.example/api/" + apiUrl;
		if ( mApp.isLogin() ) {
			// The token goes into the caller's own params object.
			params.put( "token", mApp.getUserInfo().getToken() );
		}
		postRequest( reqId, apiUrl, params, tag, encrypt, headersBuilder, type );
	}
}
