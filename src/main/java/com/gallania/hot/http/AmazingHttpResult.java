/*
 * Maps the server response onto the framework HttpResult. data is the payload, code drives the
 * success and login checks, status is returned as the code, and msg is the message.
 */
package com.gallania.hot.http;

import lib.frame.module.http.HttpResult;

/**
 * HTTP请求返回基类
 */
public class AmazingHttpResult<T> extends HttpResult<T> {
	private int    code;
	private String msg;
	private int    status;

	private T data;

	@Override
	public T getResults() {
		return data;
	}

	@Override
	public boolean isSuccess() {
		return code == 0;
	}

	@Override
	public int getCode() {
		return status;
	}

	@Override
	public String getMsg() {
		return msg;
	}

	@Override
	public String getUserMsg() {
		// On success the user message is empty.
		return isSuccess() ? "" : msg;
	}

	@Override
	public boolean isNeedlogin() {
		return code == 1111;
	}
}
