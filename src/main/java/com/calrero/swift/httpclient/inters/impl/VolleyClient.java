/*
 * Sends HTTP requests through Volley queues and turns each outcome into calls on an HttpCallback,
 * using the project's own exception types for failures. Plain requests become a StringRequest or a
 * GsonRequest whose body is the encoded RequestParams. Uploads become a MultipartGsonRequest on a
 * separate queue, with session data added to the URL and temporary files optionally deleted
 * afterwards. Before sending, every request checks the network and then the inherited finished
 * flag; the plain-request listeners and cancelRequest set that flag back to true. When the
 * callback is an HttpCallbackExt, each outcome is also reported as a TransferStats record.
 */
package com.calrero.swift.httpclient.inters.impl;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.calrero.swift.application.SwiftApplication;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.error.ConnectException;
import com.calrero.swift.httpclient.error.CredentialsException;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.error.HttpResponse2;
import com.calrero.swift.httpclient.error.NetworkException;
import com.calrero.swift.httpclient.error.ParseException2;
import com.calrero.swift.httpclient.error.RequestException;
import com.calrero.swift.httpclient.error.ResponseException;
import com.calrero.swift.httpclient.error.ValidationException;
import com.calrero.swift.httpclient.inters.RequestParams;
import com.calrero.swift.httpclient.inters.RequestSigner;
import com.calrero.swift.httpclient.inters.TransferStats;
import com.calrero.swift.net.GsonRequest;
import com.calrero.swift.net.ImageUploadItem;
import com.calrero.swift.net.MultipartEntity;
import com.calrero.swift.net.MultipartGsonRequest;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.swift.net.SessionStore;
import com.calrero.swift.net.SharedPrefs;
import com.calrero.swift.net.StringUtils;
import com.calrero.swift.net.VolleyErrorClassifier;
import com.calrero.swift.net.VolleyManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class VolleyClient<T> extends BaseHttpClient {
	
	/**
	 * The request most recently queued by any overload; each send replaces it, and cancelRequest
	 * only ever acts on this one.
	 */
	private Request currentRequest;
	
	/**
	 * Leaves context, result class and headers unset: network checks then use the application
	 * instance, and responses arrive as strings unless the callback names a class.
	 */
	public VolleyClient(final HttpCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * The headers map is stored as given and returned by handlerHeader for every request this
	 * instance sends, so later changes to the caller's map still take effect.
	 */
	public VolleyClient(final Context cptext, final HttpCallback callback, final Class<T> _classzInit, final Map<String, String> headers) {
		this.context = cptext;
		this.classzInit = _classzInit;
		this.callback = callback;
		this.headers = headers;
	}
	
	/**
	 * 构造函数
	 */
	public VolleyClient() {
		
	}
	
	/**HttpCallback
	 * @return the callback
	 */
	@Override
	public HttpCallback getCallback() {
		return callback;
	}

	/**
	 * @param callback the callback to set
	 */
	@Override
	public void setCallback(final HttpCallback callback) {
		this.callback = callback;
	}

	/**
	 * Description: 请求队列
	 * @return
	 *
	 */
	private final static RequestQueue getRequestQueue() {
		// Plain GET/POST requests go to this main queue; only the multipart upload overload uses
		// the image queue below.
		return VolleyManager.getInstance(SwiftApplication.getInstance()).getQueue();
	}
	
	private final static RequestQueue getRequestQueueMulti() {
		return VolleyManager.getInstance(SwiftApplication.getInstance()).getImageQueue();
	}
	
	/**
	 * 错误时返回的字符消息类
	 */
	public String getStringParamsForAuthFailureError() {
		return "";
	}
	
	/**
	 * Description:网络请求
	 * 
	 * @param url
	 * @param param
	 * 
	 */
	public void httpRequest(final String url, final RequestParams param, final RequestMethod _method, final long _timeout) {
		// Uses the result class given to the constructor; a non-String class from the callback's
		// getMclazz still takes precedence inside the full overload.
		httpRequest(url, param, _method, _timeout, classzInit);
	}
	
	/**
	 * Description:网络请求POST
	 * 
	 * @param 如果要指定返回的类型的则需要先调用setMclazz
	 * 
	 * @param url
	 * @param param
	 * 
	 */
	public void httpRequest(final String url, final RequestParams param) {
		// Sends a POST with -1 as the timeout argument; the timeout actually used is chosen from
		// reqtimeout and TIMEOUT inside the full overload.
		httpRequest(url, param, RequestMethod.METHOD_POST, -1, classzInit);
	}

	/**
	 * Description:文件上传请求，返回类型为 classzInit
	 */
	public void httpRequest(final String url, final RequestParams param, final Map<String, File> fileParams, final Map<String, String> stringParams, MultipartEntity... multipartEntity) {
		// An upload that deletes no files afterwards, because it reaches the full upload overload
		// through the one that passes false and null.
		httpRequest(url, param, fileParams, stringParams, classzInit, multipartEntity);
	}

	@SuppressWarnings("unchecked")
	public void httpRequest(final String url, final RequestParams param, @SuppressWarnings("rawtypes") Class clazz) {
		
	}
	
	/**
	 * Reports a transfer only when the callback is an HttpCallbackExt. The request size is the
	 * gzip length of the encoded params, or 0 when they are null or blank. The duration is the
	 * current time minus startTime, so a start at 1000 ms and a report at 1350 ms gives 350.
	 */
	final void handlerCallBackExt(HttpCallback callback, Object obj, RequestParams param, String url, int byteNum, long startTime, HttpException exception, int statusCode) {
		if (callback != null && callback instanceof HttpCallbackExt) {
			int reqSize = 0;
			if(param != null) {
				String params = param.encode();
				reqSize = StringUtils.isBlank(params) ? 0 : gzip(params).length;
			}
			// The context falls back to the application instance in the same way as the
			// availability checks do, so the network type can be read even for clients built
			// without a context.
			TransferStats tf = new TransferStats(reqSize, byteNum, NetworkUtils.getNetworkType(context != null ? context : SwiftApplication.getInstance()), RequestSigner.versionCode, startTime, url,
					System.currentTimeMillis() - startTime, statusCode);

			((HttpCallbackExt) callback).handlerWebLog(tf, obj, exception);

		}
	}
	
	/**
	 * Returns 0 for a null error; otherwise VolleyErrorClassifier decides the code that is stored
	 * in TransferStats.
	 */
	public int getHttpStatusByError(VolleyError error) {
		int code = 0;
    	if(error != null) {
    		code = VolleyErrorClassifier.getVolleyErrorCode(error);
    	}
		return code;
	}
	
	/**
	 * Counts bytes in GBK rather than UTF-8. ASCII takes one byte and a CJK character two, so
	 * "ab中" gives 4. It returns 0 for null or empty input and also when the charset is missing.
	 */
	public static int getBytesLen(String str){
		int len = 0;
		if(!TextUtils.isEmpty(str)){
			try {
				len = str.getBytes("GBK").length;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
        return len;
    }
	
	
	/**
	 * Description:网络请求
	 * 
	 * @param 如果要指定返回的类型的则需要先调用setMclazz
	 * 
	 * @param url
	 * @param param
	 * @param _method 请求的方式
	 * @param clazz 返回的类型
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void httpRequest(final String url, final RequestParams param, final RequestMethod _method, final long _timeout, @SuppressWarnings("rawtypes") Class clazz) {
		
		// Writes the URL and encoded params to standard output on every call.
		System.out.print("GsonRequest httpRequest url = "+url + ",param="+(param != null ? param.encode() : ""));
		
		final long startTime = System.currentTimeMillis();
		final String url_ = url;
		final RequestParams param_ = param;
		// The offline check comes before the repeat check, so an offline failure never touches the
		// finished flag. The error still reaches the callback with the params and is logged for
		// stats.
		if (!NetworkUtils.isNetworkAvailable(context != null ? context : SwiftApplication.getInstance())) {
			if (callback != null) {
				HttpException exception = new HttpException(StringUtils.isBlank(NETERRORTIP) ? "请连接网络！" : NETERRORTIP, HttpCallback.NO_WORKNET);
				callback.onErrorResponse(exception, param);
				// The logged status is whatever VolleyErrorClassifier returns for a fresh NetworkError.
				handlerCallBackExt(callback, null, param_, url_, 0, startTime, exception, getHttpStatusByError(new NetworkError()));
			}
			return;
		}
		
		// A false flag means an earlier request from this instance has not finished yet. The
		// rejection uses the onErrorResponse overload without params and logs no stats.
		if(!super.isIsfinsh()) {
			if (callback != null) {
				callback.onErrorResponse(new ConnectException("重复提交请求！", HttpCallback.REPEAT_REQUEST));
			}
			return;
		}
		
		// Timeout order: a positive reqtimeout first, then TIMEOUT, and 10000 ms when TIMEOUT is
		// 0. A negative retry count becomes 1. With t = 10000, r = 1 and a multiplier of 1, Volley
		// tries for 10 s and then retries with a 20 s timeout.
		int t = reqtimeout  > 0 ? reqtimeout : TIMEOUT == 0 ? 10000 : TIMEOUT;
		int r = getRetry()<0 ? 1 : getRetry();
		final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
						t, 
						r, 
						DEFAULT_BACKOFF_MULT);
		
		// A result class from the callback overrides the argument unless that class is null or
		// String.
		if(callback != null && callback.getMclazz() != null && callback.getMclazz() != String.class) {
			clazz = callback.getMclazz();
		}

		// A null or String class gets the raw response body as a string; any other class goes
		// through GsonRequest, which parses into clazz.
		if (clazz == null || clazz == String.class) {
			StringRequest req = new StringRequest(_method.getResource(), url, new Response.Listener<String>() {
				@Override
				public void onResponse(String body) {
					
					// The flag is reset before the callback runs, so a callback that sends a new
					// request from here passes the repeat check.
					setIsfinsh(true);

					if (callback != null) {
						// A null body is reported as a parse failure through the overload without
						// params, and no stats are logged.
						if (body == null) {
							callback.onErrorResponse(new ParseException2("数据异常", HttpCallback.BUILE_OBJ_CLASSPARAM));
						} else {
							// A successful string response is logged with status 0 and its GBK
							// byte length as the response size.
							callback.onResponse(body, 0, param_);
							
							//统计日志
							handlerCallBackExt(callback, body, param, url, getBytesLen(body), startTime, null, 0);
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					
					setIsfinsh(true);
					
					if (callback != null) {
						HttpException exception = null;
						// Order matters here: in Volley NoConnectionError is a subclass of
						// NetworkError, so it must be tested first. The final VolleyError branch
						// catches every other subtype, ParseError included. A null error matches
						// no branch and is logged with a null exception and code 0.
						if (error instanceof TimeoutError) {
							// The timeout message is TIMEOUTTIP, or an empty string when it is
							// blank.
							exception = new ValidationException(StringUtils.isBlank(TIMEOUTTIP) ? "" : TIMEOUTTIP);
							callback.onErrorResponse(exception, param_);
						} else if (error instanceof ServerError) {
							
							// 所有正常的HTTP请求响应，但不能判定请求本身有误的时候
							if (error.networkResponse != null) {
								// Copies status, body bytes, headers and the notModified flag from
								// Volley's NetworkResponse so the callback can inspect the server
								// reply.
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new ResponseException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new ResponseException();
								callback.onErrorResponse(exception, param_);
							}
						} else if (error instanceof NoConnectionError) {
							
							// 主要表示底层socket连接中因为网络问题，连接中断未能recv/send 完成
							exception = new NetworkException();
							callback.onErrorResponse(exception, param_);
						} else if (error instanceof NetworkError) {
							
							// 请求本身由于自身原因出错
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new RequestException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new RequestException();
								callback.onErrorResponse(exception, param_);
							}
						} else if (error instanceof AuthFailureError) {
							
							// 请求本身由于授权认证问题出错
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new CredentialsException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								// Without a response, an auth failure with no cause keeps Volley's
								// message; one that has a cause is reported as a plain
								// HttpException instead.
								if (error.getCause() == null) {
									exception = new CredentialsException(error.getMessage());
									callback.onErrorResponse(exception, param_);
								} else {
									exception = new HttpException();
									callback.onErrorResponse(exception, param_);
								}
							}
						} else if (error instanceof VolleyError) {
							// 请求自身由于未知错误而出错
							if (error.networkResponse != null) {
								// Errors of any other type keep the server response when Volley
								// has one, so the status code and body stay available to the
								// callback.
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new HttpException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new HttpException();
								callback.onErrorResponse(exception, param_);
							}
						}
						
						//统计日志
						handlerCallBackExt(callback, null, param, url, 0, startTime, exception, getHttpStatusByError(error));
						
					}
				}
			}) {
				
				@Override
				public byte[] getBody()
						throws AuthFailureError {
					System.out.print("GsonRequest parseNetworkResponse getStringParams = "+(param_ != null ? param_.encode() : ""));
					// The body is the encoded params in UTF-8, or an empty array when param is
					// null; the content type below declares it as JSON.
					return (param_ != null ? param_.encode() : "").getBytes(Charset.forName("UTF-8"));
				}

				@Override
				public String getBodyContentType() {
					return "application/json; charset=UTF-8";
				}
				
				@Override
				public com.android.volley.RetryPolicy getRetryPolicy() {
					// Returns the same policy that setRetryPolicy installs below, so the timeout
					// and retry count hold whichever path Volley reads them from.
					return retryPolicy;
				}

				@Override
				 public Map<String, String> getHeaders() throws AuthFailureError {
					// When handlerHeader yields null, Volley's default headers from the base
					// Request are used instead.
					Map<String,String> map = handlerHeader();
				    return map == null ? super.getHeaders() : map;
				}
				
			};
			req.setRetryPolicy(retryPolicy);
			currentRequest = req;
			// With the repeat flag set, the request is marked finished at once, so this instance
			// can send again straight away. Otherwise further sends are refused until a listener
			// or cancelRequest resets the flag.
			if(!isRepeatflag()) {
				setIsfinsh(false);
			} else {
				setIsfinsh(true);
			}
			getRequestQueue().add(req);
		} else {
			// GsonRequest hands over the parsed object of type clazz; this listener then treats it
			// only as an Object.
			GsonRequest req = new GsonRequest(_method.getResource(), url, clazz, new Response.Listener() {
				@Override
				public void onResponse(Object result) {
					
					setIsfinsh(true);
					
					if (callback != null) {
						if (result == null) {
							System.out.print("GsonRequest parseNetworkResponse onResponse arg0 == null ");
							callback.onErrorResponse(new ParseException2("数据异常", HttpCallback.BUILE_OBJ_CLASSPARAM));
						} else {
							// The try also covers callback.onResponse, so an exception thrown by
							// the app's own handler is reported as a ParseException2. This can
							// happen after part of the handler has already run.
							try {
							callback.onResponse(result, 0, param_);
							if (callback instanceof HttpCallbackExt) {
								int statusCode;
								// The status comes from BaseResult.code parsed as an integer:
								// "200" gives 200. A result that is not a BaseResult, a null code
								// or text such as "ok" gives 0.
								try {
									BaseResult base = (BaseResult) result;
									String status = base.code;
									statusCode = Integer.parseInt(status);
								} catch (Exception e) {
									statusCode = 0;
								}
								
								//增加日志统计
								handlerCallBackExt(callback, result, param, url, getBytesLen(new Gson().toJson(result)), startTime, null, statusCode);
								
							}
							} catch(Exception e) {
								
								System.out.print("GsonRequest parseNetworkResponse onResponse Exception "+ e.getMessage());
								System.out.print("GsonRequest parseNetworkResponse onResponse Exception "+ e.getLocalizedMessage());
								
								// Parse failures are reported through the overload without params,
								// unlike the error-listener paths.
								ParseException2 parseExcept = new ParseException2("数据异常", HttpCallback.BUILE_OBJ_CLASSPARAM);
								callback.onErrorResponse(parseExcept);
								if (callback instanceof HttpCallbackExt) {
									// Stats are wrapped in their own try so that a failure in
									// toJson on the result cannot escape from the catch block.
									try {
										//增加日志统计
										handlerCallBackExt(callback, result, param, url, getBytesLen(new Gson().toJson(result)), startTime, parseExcept, getHttpStatusByError(new ParseError()));

								} catch (Exception e2) {
								}
								}
								
							}
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					
					setIsfinsh(true);
					
					if (callback != null) {
						HttpException exception = null;
						// This chain matches the string branch, adds a ParseError case, and gives
						// NoConnectionError the TIMEOUTTIP message with code 100.
						if (error instanceof TimeoutError) {
							exception = new ValidationException(StringUtils.isBlank(TIMEOUTTIP) ? "" : TIMEOUTTIP);
							callback.onErrorResponse(exception, param_);
						} else if (error instanceof ServerError) {
							
							// 所有正常的HTTP请求响应，但不能判定请求本身有误的时候
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new ResponseException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new ResponseException();
								callback.onErrorResponse(exception, param_);
							}
						} else if (error instanceof NoConnectionError) {
							
							// 主要表示底层socket连接中因为网络问题，连接中断未能recv/send 完成
							exception = new NetworkException(StringUtils.isBlank(TIMEOUTTIP) ? "" : TIMEOUTTIP, 100);
							callback.onErrorResponse(exception, param_);
						} else if (error instanceof NetworkError) {
							
							// 请求本身由于自身原因出错
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new RequestException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new RequestException();
								callback.onErrorResponse(exception, param_);
							}
						} else if (error instanceof AuthFailureError) {
							
							// 请求本身由于授权认证问题出错
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new CredentialsException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								if (error.getCause() == null) {
									exception = new CredentialsException(error.getMessage());
									callback.onErrorResponse(exception, param_);
								} else {
									exception = new HttpException();
									callback.onErrorResponse(exception, param_);
								}
							}
						} else if (error instanceof ParseError) {
							// 解析出错，格式错误
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new ParseException2(response);
								callback.onErrorResponse(exception, param_);
							} else {
								// A ParseError without a response keeps Volley's message when
								// there is no cause, and becomes a generic HttpException when
								// there is one.
								if (error.getCause() == null) {
									exception = new ParseException2(error.getMessage());
									callback.onErrorResponse(exception, param_);
								} else {
									exception = new HttpException();
									callback.onErrorResponse(exception, param_);
								}
							}
						} else if (error instanceof VolleyError) {
							// 请求自身由于未知错误而出错
							if (error.networkResponse != null) {
								HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
								exception = new HttpException(response);
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new HttpException();
								callback.onErrorResponse(exception, param_);
							}
						}
						
						//统计日志
						handlerCallBackExt(callback, null, param, url, 0, startTime, exception, getHttpStatusByError(error));
						
					}
				}
			}) {
				@Override
				public byte[] getBody()
						throws AuthFailureError {
					return (param_ != null ? param_.encode() : "").getBytes(Charset.forName("UTF-8"));
				}

				@Override
				public String getBodyContentType() {
					return "application/json; charset=UTF-8";
				}
				
				@Override
				public com.android.volley.RetryPolicy getRetryPolicy() {
					return retryPolicy;
				}
				
				@Override
				 public Map<String, String> getHeaders() throws AuthFailureError {
					
					Map<String,String> map = handlerHeader();
				    return map == null ? super.getHeaders() : map;
				}
			};
			
			req.setRetryPolicy(retryPolicy);
			currentRequest = req;
			if(!isRepeatflag()) {
				setIsfinsh(false);
			} else {
				setIsfinsh(true);
			}
			getRequestQueue().add(req);
		}
		
	}
	
	/**
	 * A non-empty globalHeader wins. The instance headers are merged into that same map,
	 * overriding equal keys, and stay in it for later requests. Otherwise the instance headers, or
	 * null, are returned.
	 */
	final Map<String,String> handlerHeader() throws AuthFailureError {
		Map map  = null;;
		// 全局header
		if(globalHeader != null && globalHeader.size()>0) {
			if(headers !=null  && headers.size()>0) {
				globalHeader.putAll(headers);
			} 
			map  = globalHeader;
		}else{
			map = headers == null ? null : headers ;
		}
		
		return map;
	}


	@SuppressWarnings("unchecked")
	public void httpRequest(final String url, final RequestParams param, final Map<String, File> fileParams, final Map<String, String> stringParams, @SuppressWarnings("rawtypes") Class clazz, MultipartEntity... multipartEntity) {
		// Passes false and null, so no files are deleted after this upload finishes.
		httpRequest(url, param, fileParams, stringParams, clazz, false, null, multipartEntity);
	}

	/**
	 * Description:文件上传请求，isuploadfile 为 true 时请求结束后在后台线程删除 delImgs 中的文件
	 */
	@SuppressWarnings("unchecked")
	public void httpRequest(final String url, final RequestParams param, final Map<String, File> fileParams, final Map<String, String> stringParams, @SuppressWarnings("rawtypes") Class clazz, final boolean isuploadfile,
			final List<String> delImgs, MultipartEntity... multipartEntity) {
		
		final long startTime = System.currentTimeMillis();
		final String url_ = url;
		final RequestParams param_ = param;
		if (!NetworkUtils.isNetworkAvailable(context != null ? context : SwiftApplication.getInstance())) {
			if (callback != null) {
				HttpException exception = new HttpException(StringUtils.isBlank(NETERRORTIP) ? "请连接网络！" : NETERRORTIP, HttpCallback.NO_WORKNET);
				callback.onErrorResponse(exception, param);
				handlerCallBackExt(callback, null, param_, url_, 0, startTime, exception, getHttpStatusByError(new NetworkError()));
			}
			return;
		}
		
		if(!super.isIsfinsh()) {
			if (callback != null) {
				callback.onErrorResponse(new ConnectException("重复提交请求！", HttpCallback.REPEAT_REQUEST));
			}
			return;
		}
		
		// Only the first entity is checked; a dirty one fails with FILES_ERROR before any request
		// is built or the flag is touched.
		if (multipartEntity != null && multipartEntity.length > 0 && multipartEntity[0] != null && multipartEntity[0].isDirty()) {
			if (callback != null) {
				callback.onErrorResponse(new HttpException(StringUtils.isBlank(FILESERROR) ? "文件上传失败！" : FILESERROR, HttpCallback.FILES_ERROR), param_);
			}
			return;
		}
		
		if (callback != null && callback.getMclazz() != null && callback.getMclazz() != String.class) {
			clazz = callback.getMclazz();
		}
		
		// Defaults to String so that MultipartGsonRequest always receives a class; the callback's
		// own class has already been applied above.
		if (clazz == null) {
			clazz = String.class;
		}
		
		// Uses the same timeout and retry rules as the plain-request path.
		int t = reqtimeout > 0 ? reqtimeout : TIMEOUT == 0 ? 10000 : TIMEOUT;
		int r = getRetry() < 0 ? 1 : getRetry();
		final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
						t, 
						r, 
						DEFAULT_BACKOFF_MULT);
		
		// Builds a query string that starts with "?", so the given url must not already contain
		// one. Only the session key is URL-encoded, using the single-argument encoder and the
		// platform default charset; the other values are appended as they are.
		String sessionKey = "?client_id=" + RequestSigner.clientId+"&version="+RequestSigner.getVersionName(SwiftApplication.getInstance())+"&version_code="+RequestSigner.getVersionCode(SwiftApplication.getInstance())+"&dev_type=2&app_guid="
		+RequestSigner.getAppGuid()+"&user_token="
				//sessionkey需要用URLEncoder编码
		+ URLEncoder.encode(SessionStore.getSessionKey(SwiftApplication.getInstance()))
		+ "&device_uuid="+SharedPrefs.getString3(RequestSigner.DEVICE_UUID_KEY, "")
		+ "&channel_code="+RequestSigner.channelCode;
		
		// Spaces anywhere in the URL become %20, so "a b" turns into "a%20b". Spaces inside the
		// session key have already become "+" from URLEncoder.
		final String url1 = (url+sessionKey).replaceAll(" ", "%20");
		
		final Class clazz_ = clazz;
		final MultipartGsonRequest gsonRequest = new MultipartGsonRequest(url1, clazz_, new Response.Listener() {
			
			@Override
			public void onResponse(final Object t) {

				// There is no null check on the result here, unlike GsonRequest's listener; stats
				// are logged with status 0 and the GBK length of its JSON form.
				if (callback != null) {
					callback.onResponse(t, 0, param_);
					handlerCallBackExt(callback, t, param, url, getBytesLen(new Gson().toJson(t)), startTime, null, 0);
				} 
				// Deletion runs on a new background thread after the callback, both here and on
				// the error path. Only paths that name existing regular files are deleted, and a
				// null list deletes nothing.
				if (isuploadfile) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							for(int i=0; delImgs != null && i < delImgs.size(); i++) {
								File file = new File(delImgs.get(i));
								if(file.isFile()) {
									file.delete();
								}
							}
						}
					}).start();
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				
				if (callback != null) {
					HttpException exception = null;
					// Everything other than the four named types is handled first.
					// NoConnectionError is a NetworkError, so it skips this branch and reaches its
					// own check further down.
					if (!(error instanceof TimeoutError || error instanceof ServerError || error instanceof NetworkError || error instanceof AuthFailureError)) {
						// 请求自身由于未知错误而出错
						if (error.networkResponse != null) {
							HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
							exception = new HttpException(response);
							callback.onErrorResponse(exception, param_);
						} else {
							exception = new HttpException(error.getMessage());
							callback.onErrorResponse(exception, param_);
						}
					} else if (error instanceof TimeoutError) {
						// Upload timeouts carry no TIMEOUTTIP message, unlike those of the
						// plain-request path.
						exception = new ValidationException();
						callback.onErrorResponse(exception, param_);
					} else if (error instanceof ServerError) {
						
						// 所有正常的HTTP请求响应，但不能判定请求本身有误的时候
						if (error.networkResponse != null) {
							HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
							exception = new ResponseException(response);
							callback.onErrorResponse(exception, param_);
						} else {
							exception = new ResponseException();
							callback.onErrorResponse(exception, param_);
						}
					} else if (error instanceof NoConnectionError) {
						
						// 主要表示底层socket连接中因为网络问题，连接中断未能recv/send 完成
						exception = new NetworkException();
						callback.onErrorResponse(exception, param_);
					} else if (error instanceof NetworkError) {
						
						// 请求本身由于自身原因出错
						if (error.networkResponse != null) {
							HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
							exception = new RequestException(response);
							callback.onErrorResponse(exception, param_);
						} else {
							exception = new RequestException();
							callback.onErrorResponse(exception, param_);
						}
					} else if (error instanceof AuthFailureError) {
						
						// 请求本身由于授权认证问题出错
						if (error.networkResponse != null) {
							HttpResponse2 response = new HttpResponse2(error.networkResponse.statusCode, error.networkResponse.data, error.networkResponse.headers, error.networkResponse.notModified);
							exception = new CredentialsException(response);
							callback.onErrorResponse(exception, param_);
						} else {
							if (error.getCause() == null) {
								exception = new CredentialsException(error.getMessage());
								callback.onErrorResponse(exception, param_);
							} else {
								exception = new HttpException();
								callback.onErrorResponse(exception, param_);
							}
						}
					} 
					
					//统计日志
					handlerCallBackExt(callback, null, param, url, 0, startTime, exception, getHttpStatusByError(error));
				}
				// The error path deletes the temporary files too, so they are removed whether or
				// not the upload succeeded.
				if (isuploadfile) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							for(int i=0; delImgs != null && i < delImgs.size(); i++) {
								File file = new File(delImgs.get(i));
								if(file.isFile()) {
									file.delete();
								}
							}
						}
					}).start();
				}
			}
		}) {
			@Override
			public byte[] getBody() throws AuthFailureError {
				// Sends the encoded params as the body, just as plain requests do; the multipart
				// parts are added to the request separately below.
				return (param_ != null ? param_.encode() : "").getBytes(Charset.forName("UTF-8"));
			}
			
			@Override
			public com.android.volley.RetryPolicy getRetryPolicy() { return retryPolicy; }
			
			@Override
			 public Map<String, String> getHeaders() throws AuthFailureError {
				// Header resolution is shared with plain requests, so global headers apply to
				// uploads as well.
				Map<String,String> map = handlerHeader();
			    return map == null ? super.getHeaders() : map;
			}
			
		};
		// Without an entity, the string fields are added first and then the file fields, one part
		// per map entry. When an entity is given, only the first one is used and both maps are
		// ignored.
		if (multipartEntity == null || multipartEntity.length == 0 || multipartEntity[0] == null) {
			if (stringParams != null && stringParams.size() > 0) {
				for (Map.Entry<String, String> entry : stringParams.entrySet()) {
					gsonRequest.addStringUpload(entry.getKey(), entry.getValue());
				}
			}
			if (fileParams != null && fileParams.size() > 0) {
				for (Map.Entry<String, File> entry : fileParams.entrySet()) {
					gsonRequest.addFileUpload(entry.getKey(), entry.getValue());
				}
			}
		} else {
			gsonRequest.setMultipartEntity(multipartEntity[0]);
		}
		gsonRequest.setRetryPolicy(retryPolicy);
		// Uploads also get an explicit connection timeout from getConnectiontimeout, in addition
		// to the retry policy.
		gsonRequest.setConnectionTimeout(getConnectiontimeout());
		currentRequest = gsonRequest;
		// Uploads use a separate queue, with their own connection timeout.
		getRequestQueueMulti().add(gsonRequest);
	}

	@Override
	public void cancelRequest() {
		// Volley delivers nothing to the listeners of a canceled request, so the flag is reset
		// here; otherwise this instance would keep rejecting new requests as repeats.
		if(currentRequest!=null && !currentRequest.isCanceled()) {
			currentRequest.cancel();
			setIsfinsh(true);
		}
	}

	/**
	 * Builds the multipart form from the given paths. The temporary files that ImageUploadItem
	 * reports become the deletion list, which is used only when isuploadfile is true.
	 */
	public void httpRequest(final String url, final RequestParams param, final String[] multipFilePaths, final boolean isuploadfile) {
		ImageUploadItem items = new ImageUploadItem(multipFilePaths);
		MultipartEntity multipartEntity = items.getFormBuilder();
		List<String> filepaths = items.getTempFiles();
		httpRequest(url, param, null, null, classzInit, isuploadfile, filepaths, multipartEntity);
	}

}
