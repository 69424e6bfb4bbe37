/*
 * Sends a link and a password to a remote parse service and reports the JSON reply through
 * resultListener. The constructor runs onInit, which hooks ParseResultListener and
 * ForwardingCallback onto http, so a new instance is ready for requestParse.
 */
package com.belvarel.mods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VideoParser extends BaseComponent
{
	FetchCompleteListener resultListener;//结果回调
	
	FailureCallback errorListener;//错误回调
	
	public Downloader http = new Downloader();

	// 开始请求方法
	public void requestParse(String url, String password)
	{
		//请求解析地址
		http.download("http://api.example/API/lzyjx.php?url="+encodeParam(url)+"&pass="+encodeParam(password));
	}

	/**
	 * String.valueOf turns a null argument into the text null; every Java runtime must support
	 * UTF-8, so the catch only rethrows the checked exception as an unchecked one.
	 */
	private static String encodeParam(String value)
	{
		try
		{
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	// 绑定请求结果回调
	public void bindResultCallback()
	{
		http.setResultCallback(new ParseResultListener(this));
	}

	//请求失败回调
	public void bindErrorCallback()
	{
		http.setErrorCallback(new ForwardingCallback(this));
	}

	public void setResultListener(FetchCompleteListener listener)
	{
		this.resultListener = listener;
	}

	public void setErrorListener(FailureCallback listener)
	{
		this.errorListener = listener;
	}
	
	@Override
	public void onInit()
	{
		bindResultCallback();//绑定结果回调事件
		bindErrorCallback();//绑定失败回调事件
	}

	public VideoParser()
	{
		onInit();
	}
	
}
