/*
 * Builds an HTTP request from an annotated parameter bean, sends it through a client created on
 * first use, and passes the outcome to a SimpleRequestCallBack. Callers configure the instance
 * through the chaining setters and then call doRequest. doRequest reads the bean's FieldMarker
 * fields, walking up its superclasses, into RequestParams, optionally filling in or rejecting
 * missing values. createClient wraps the callback in an HttpCallbackExt, which may normalise the
 * response bean before handing it on. Every delivery is gated by canCallBack on the weakly held
 * locker, and the last delivered error stays readable until the next request is sent.
 */
package com.calrero.swift.httpclient.inters.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calrero.swift.statistics.StatisticsManager;
import com.calrero.swift.statistics.StatisticsRecord;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.bean.annotation.FieldDefaults;
import com.calrero.swift.httpclient.bean.annotation.FieldMarker;
import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.bean.result.ResultFieldCheck;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.RequestParams;
import com.calrero.swift.httpclient.inters.TransferStats;
import com.calrero.swift.net.NetworkUtils;
import com.calrero.xy.util.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetOperate<E extends BaseBean,T extends BaseResult> {
	public static final int TYPE_VOLLEY = 0 ;
	
	public static final int TYPE_AQ = 1 ;

	static final String TAG = NetOperate.class.getName();

	/**
	 * Chooses which factory builder createClient uses; it is only read when the client is first
	 * built.
	 */
	private int type = TYPE_VOLLEY;
	
	protected Context mContext;
	
	private BaseHttpClient<?> mClient;
	
	private boolean mIsCatUse = false;
	
	/**
	 * Starts out weakly referencing this instance, so canCallBack returns true until locker()
	 * replaces it with an Activity, Fragment or other owner.
	 */
	private WeakReference<Object> mLocker = new WeakReference<Object>(this);
	
	private String mUrl = "";
	
	private E mParam;
	
	SimpleRequestCallBack<T> mCallBack;
	
	private Class<?> mResultClass;
	
	boolean mCheckResult = false;
	
	private boolean mCheckParam = false;
	
	/**
	 * Copied into the client only in the TYPE_VOLLEY branch of createClient; -1 is the initial
	 * value.
	 */
	private int mReqtimeout = -1;
	
	private boolean repeatflag = true;
	
	
	/**
	 * 接口回调
	 * @param <T>
	 */
	public interface SimpleRequestCallBack<T extends BaseResult> {
		public void onResponse(T response);

		public void onErrorResponse(HttpException httpError);
	}

	public NetOperate(Context context) {
		super();
		setContext(context);
	}
	
	public boolean isRepeatflag() {
		return repeatflag;
	}

	public void setRepeatflag(boolean repeatflag) {
		this.repeatflag = repeatflag;
	}

	public void doRequest(SimpleRequestCallBack<T> callBack, Class<?> resultClass) {
		doRequest(callBack, resultClass, RequestMethod.METHOD_POST);
	}
	
	/**
	 * A null callBack or resultClass keeps whatever was set earlier, so callBack() followed by
	 * doRequest() works.
	 */
	public void doRequest(SimpleRequestCallBack<T> callBack, Class<?> resultClass , RequestMethod method) {
		if(callBack != null){
			this.mCallBack = callBack;
		}
		
		if(resultClass != null){
			this.mResultClass = resultClass;
		}
		String url = getUrl();
		RequestParams params = null;
		// A bean that fails checkParamField validation ends here: the IllegalArgumentException is
		// reported through onErrorResponse and no request is sent.
		try {
			params = toParam();
		} catch (Exception e) {
		    LogUtils.error(e.getMessage());
			if(canCallBack() && mCallBack != null){
				mCallBack.onErrorResponse(new HttpException(e.getMessage()));
			}
			return;
		}
		// Clears the previous error, so isHttpError only reflects responses to this request.
		mHttpError = null;
		createClient(mResultClass);
		// When the locker's Activity is finishing or its Fragment is being removed, the client is
		// still built but nothing is sent.
		if(canCallBack()){
		    mClient.setRepeatflag(repeatflag);
		    mClient.httpRequest(url, params, method, -1L, mResultClass);
		}
	}
	
	public void doRequest() {
		doRequest(null,null,RequestMethod.METHOD_POST);
	}

	
	/**
	 * Builds the client only once; later calls reuse it, together with the callback wrapper and
	 * resultClass it was built with.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private synchronized void createClient(Class<?> resultClass ){
		if (resultClass == null) {
			new IllegalArgumentException("result is not null");
		}
		if(mClient == null) {
			HttpClientFactory clientFactory = HttpClientFactory.getInstance();
			if(type == TYPE_VOLLEY){
				mClient = clientFactory.buildHttpClient(new HttpCallbackExt<T>() {
					@Override
					public void onResponse(T result, int statusCode,RequestParams... mParams) {
						if (canCallBack() && mCallBack != null) {
							// checkResultField fills in the bean in place and returns that same
							// object or throws. On an exception the partly normalised original is
							// still delivered, so a failed check never suppresses the response.
							if(mCheckResult){
								try{
									long l = System.currentTimeMillis();
									T t = (T) checkResultField(result,result.getClass());
									Log.e(TAG,"校验结果"+(System.currentTimeMillis() - l)+" ms");
									if(t == null){
										mCallBack.onResponse(result);
									}else{
										mCallBack.onResponse(t);
									}
								}catch (Exception e) {
									e.printStackTrace();
									mCallBack.onResponse(result);
								}
							}else{
								mCallBack.onResponse(result);
							}
						}
					}

					@Override
					public void onErrorResponse(HttpException httpError,RequestParams... mParams) {
						if (canCallBack() && mCallBack != null) {
							// Recorded only when the callback is allowed; mHttpError is
							// cleared when the next request is sent.
							mHttpError = httpError;
							mCallBack.onErrorResponse(httpError);
						}

					}

					@Override
					public void handlerWebLog(TransferStats stats,
							T result, HttpException httpError) {
						requestStatistics(stats, result, httpError);
					}

				},resultClass);
				mClient.reqtimeout = mReqtimeout;
				mClient.setRepeatflag(isRepeatflag());
			}else if(type == TYPE_AQ){
				// This branch skips result checking and does not apply mReqtimeout or repeatflag
				// at build time.
				mClient = clientFactory.buildAqueryHttpClient(new HttpCallbackExt<T>() {
					@Override
					public void onResponse(T result, int  mStatusCode,RequestParams... mParams) {
						if (canCallBack() && mCallBack != null) {
							mCallBack.onResponse(result);
						}
					
					}

					@Override
					public void onErrorResponse(HttpException httpError,RequestParams... mParams) {
						if (canCallBack() && mCallBack != null) {
							mHttpError = httpError;
							mCallBack.onErrorResponse(httpError);
						}

					}

					@Override
					public void handlerWebLog(TransferStats stats,
							T result, HttpException httpError) {
						requestStatistics(stats, result, httpError);
					}

				},resultClass , null);
			}
		}
	}
	
	/**
	 * 检查 result
	 * @param result
	 * @param resultClass
	 * @return
	 * @throws Exception
	 */
	protected Object checkResultField(Object result, Class<?> resultClass) throws Exception{
		// Walks every field annotated with ResultFieldCheck, then repeats for each superclass up
		// to Object. String fields that are null, empty or "null" (any case) become "". Lists, Map
		// values and other non-null objects are checked recursively using their runtime class, so
		// only their own annotated fields change.
		if (result == null) {
			throw new Exception("callback result is null");
		}
		Field[] mFields = resultClass.getDeclaredFields() ;
		for(Field f : mFields){
			ResultFieldCheck mFieldMarker = f.getAnnotation(ResultFieldCheck.class);
			if(mFieldMarker == null){continue;}
			if(!f.isAccessible()){f.setAccessible(true);}
			
			String fName = f.getName();
			Object fValue = f.get(result);
			
			Class<?> fType = f.getType();
			if(fType.equals(String.class)){
				if(fValue == null){
					f.set(result, "");
					Log.e(TAG,  resultClass.getSimpleName()+" "+fName + "  为空");
				}else if((fValue instanceof String)){
					String fValueStr =(String)fValue;
					if(TextUtils.isEmpty(fValueStr) || "null".equalsIgnoreCase(fValueStr)){
						f.set(result, "");
						Log.e(TAG,  resultClass.getSimpleName()+" "+fName + "  为空");
					}
				}
			}else if(fType.equals(List.class)){
				// A null list or map is left as it is. A null list element reaches the recursive
				// call and throws, which the caller in createClient catches.
				if(fValue == null)continue;
				List<?> fValueList = ((List<?>)fValue);
				for(Object object : fValueList){
					checkResultField(object,object.getClass());
				}
			}else if(fType.equals(Map.class)){
				if(fValue == null)continue;
				Map<?,?> fValueMap = ((Map<?,?>)fValue);
				for(Object key : fValueMap.keySet()){
					Object object = fValueMap.get(key);
					if(object == null)continue;
					checkResultField(object,object.getClass());
				}
			}else{
				if(fValue == null)continue;
				checkResultField(fValue,fValue.getClass());
			}
		}
		Class<?> superclass = resultClass.getSuperclass();
		if(superclass!=null){
			checkResultField(result,superclass);
		}
		return result;
	}

	/**
	 * A null bean yields an empty RequestParams rather than an error.
	 */
	private RequestParams toParam() throws IllegalArgumentException, IllegalAccessException, InstantiationException {
		RequestParams rParams = new RequestParams();
		E params = getParam();
		if(params !=null){
			Class<?> mClass = params.getClass();
			Map<String,Object> mParam = new HashMap<String,Object>();
			
			parseParam(mClass,mParam,params);//解析当前类 父类中的参数 注解
			
			rParams.addParams(mParam);
			logParam(mParam);
		}
		return rParams;
	}
	
	/**
	 * Keys are field names, so a superclass field with the same name as a subclass field
	 * overwrites it, because superclasses are handled after cls.
	 */
	private  Map<String,Object> parseParam(Class<?> cls, Map<String,Object> mParam,Object params) throws IllegalArgumentException, IllegalAccessException, InstantiationException{
			Field[] mFields = cls.getDeclaredFields() ;
			for(Field f : mFields){
				FieldMarker mFieldMarker = f.getAnnotation(FieldMarker.class);
				if(mFieldMarker == null){continue;}
				if(!f.isAccessible()){f.setAccessible(true);}
				
				String fName = f.getName();
				
				Object fValue = null;
				// With checking on, a missing value is either replaced by its FieldDefaults value
				// or turned into an IllegalArgumentException that aborts toParam.
				if(mCheckParam){
					long l = System.currentTimeMillis();
					fValue = checkParamField(f,params);
					Log.e(TAG,"校验参数"+(System.currentTimeMillis() - l)+" ms");
				}else{
					fValue = f.get(params);
				}

				mParam.put(fName, fValue);
			}
			// 逐级解析父类中的参数注解
			Class<?> supercls = cls;
			// Each recursive call already walks its own superclasses, so this loop ends only when
			// Object or null is reached; repeated visits just put the same entries again.
			while(true){
				supercls = supercls.getSuperclass();
				if(supercls == null || supercls.equals(Object.class)){
					return mParam;
				}
				mParam = parseParam(supercls, mParam,params);
			}
	}
	
	/**
	 * 校验 参数能为空
	 * @param f
	 * @param params
	 * @return
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	private Object checkParamField(Field f, Object params) throws IllegalAccessException, IllegalArgumentException{
		// Missing values are marked by sentinels: an empty or "null" String, '\0' for char, and
		// MIN_VALUE for the other primitives. For example, an int field left at Integer.MIN_VALUE
		// with intDefault 20 is sent as 20, but with intDefault MIN_VALUE it fails validation.
		Object fValue = null;
		String fName = f.getName();
		
		// This annotation is read only when a sentinel is found, so a field that can hold one
		// needs FieldDefaults.
		FieldDefaults mFieldSetting = f.getAnnotation(FieldDefaults.class);
		Class<?> fClass = f.getType();
		if(fClass.equals(String.class)){
			 fValue = f.get(params);
				if(TextUtils.isEmpty(fValue!=null?fValue.toString() : null) || "null".equalsIgnoreCase((String) fValue)){
					// A stringDefault of "null" (any case) means no default exists.
					if(!"null".equalsIgnoreCase(mFieldSetting.stringDefault())){
						fValue = mFieldSetting.stringDefault();
					}else{
						postError(fName);
					}
				}
		}else if(fClass.equals(byte.class)){
			fValue = f.getByte(params);
			if((byte)fValue == Byte.MIN_VALUE){
				if(mFieldSetting.byteDefault() != Byte.MIN_VALUE){
					fValue = mFieldSetting.byteDefault();
				}else{
					postError(fName);
				}
			}
		}else if(fClass.equals(short.class)){
			fValue = f.getShort(params);
			if((short)fValue == Short.MIN_VALUE){
				if(mFieldSetting.shortDefault() != Short.MIN_VALUE){
					fValue = mFieldSetting.shortDefault();
				}else{
					postError(fName);
				}
			}
		}else if(fClass.equals(int.class)){
			fValue = f.getInt(params);
			if((int)fValue == Integer.MIN_VALUE){
				if(mFieldSetting.intDefault() != Integer.MIN_VALUE){
					fValue = mFieldSetting.intDefault();
				}else{
					postError(fName);
				}
			}
		}else if(fClass.equals(long.class)){
			fValue = f.getLong(params);
			if((long)fValue == Long.MIN_VALUE){
				if(mFieldSetting.longDefault() != Long.MIN_VALUE){
					fValue = mFieldSetting.longDefault();
				}else{
					postError(fName);
				}
			}
		}else if(fClass.equals(char.class)){
			fValue = f.getChar(params);
			if((char)fValue == '\0'){
				if(mFieldSetting.charDefault() != '\0'){
					fValue = mFieldSetting.charDefault();
				}else{
					postError(fName);
				}
			}
		}else if(fClass.equals(float.class)){
			fValue = f.getFloat(params);
			if((float)fValue == Float.MIN_VALUE){
				if(mFieldSetting.floatDefault() != Float.MIN_VALUE){
					fValue = mFieldSetting.floatDefault();
				}else{
					postError(fName);
				}
			}
		}else if(fClass.equals(double.class)){
			fValue = f.getDouble(params);
			if((double)fValue == Double.MIN_VALUE){
				if(mFieldSetting.doubleDefault() != Double.MIN_VALUE){
					fValue = mFieldSetting.doubleDefault();
				}else{
					postError(fName);
				}
			}
		}else{
			fValue = f.get(params);
		}
		return fValue;
	}

	/**
	 * Always throws, so callers in checkParamField never continue past it.
	 */
	private void postError(String fName) throws IllegalArgumentException{
		Log.e(TAG, fName+" 校验不通过 ");
		throw new IllegalArgumentException(fName+" 校验不通过 ");
	}

	
	/**
	 * Returns false once the locker has been collected, its Activity is finishing, or its Fragment
	 * is being removed; any other locker allows delivery.
	 */
	final boolean canCallBack() {
		Object locker_ = mLocker.get();
		if(locker_ == null ){
			return false;
		}else if(locker_ instanceof Activity){
			Activity mActivity =  (Activity)locker_;
			return !mActivity.isFinishing();
		}else if(locker_ instanceof android.app.Fragment){
			Fragment fragment =  (Fragment)locker_;
			return !fragment.isRemoving();
		}
		return true;
	}
	
    private void logParam(Map<String,Object> params){
        StringBuffer buff = new StringBuffer();
        for(Map.Entry<String,Object> entry : params.entrySet()){
        	buff.append("["+entry.getKey()+"="+entry.getValue()+"]");
        }
		Log.i("logParam","gsonrequest Param ="+buff);
    }

	/**
	 * Set only inside the client callbacks when delivery is allowed, and cleared by doRequest.
	 */
	HttpException mHttpError ;
	
	/**
	 * 是否有异常
	 * @return
	 */
	public boolean isHttpError(){
		return  mHttpError != null ;
	}

	public HttpException getHttpError(){
		return  mHttpError;
	}
	
	/**
	 *表示请求取消
	 */
	public void cancel(){
		if(mClient != null){
			mClient.cancelRequest();
		}
	}
	
	/**
	 * 日志统计
	 */
	protected void requestStatistics(TransferStats stats , T result, HttpException httpError){
		// When the device has no network, NO_WORKNET replaces the transport's error code in the
		// record.
		if(mIsCatUse){//cat 日志监控
			int statusCode = stats.errorCode ;
			// NO_WORKNET replaces the transport error code whenever the device has no network.
			if(!NetworkUtils.isNetworkAvailable(mContext)){//无网络
				statusCode = HttpCallback.NO_WORKNET;
			}
			
			StatisticsRecord record = new StatisticsRecord(
					stats.url, stats.timeoutMs, (int) stats.startTime,
					stats.priority, stats.endTime,
					stats.retryCount, stats.bytesSent, statusCode, 0 );
			
			StatisticsManager.getInstance().addRecord(record);
		}
	}

	/**
	 * 设置是否开启CAT 日志统计
	 * @return
	 */
	public NetOperate<E, T> cat(boolean isCatUse){
		setCatUseful(isCatUse);
		return this;
	}
	
	private void setCatUseful(boolean isCatUse) {
		this.mIsCatUse = isCatUse;
	}

	public boolean isCatUseful() {
		return mIsCatUse;
	}

	private void setContext(Context context) {
		// An Activity is replaced by its application context so this object does not keep the
		// Activity alive; the locker is the lifecycle link instead.
		if(context instanceof Activity){
			this.mContext = ((Activity)context).getApplicationContext();
		}else{
			this.mContext = context;
		}
	}
	
	public Context getContext() {
		return mContext;
	}
	
	
	/**
	 * A null locker is ignored and the previous one is kept.
	 */
	public NetOperate<E,T> locker(Object locker){
		if(locker != null){
			setLocker(locker);
		}
		return this;
	}
	
	private void setLocker(Object locker) {
		this.mLocker = new WeakReference<Object>(locker);
	}

	public Object getLocker() {
		return mLocker.get();
	}
	
	public NetOperate<E,T> reqTimeout(int reqtimeout){
		setReqtimeout(reqtimeout);
		return this;
	}

	private void setReqtimeout(int reqtimeout) {
		this.mReqtimeout = reqtimeout;
	}

	public int getReqtimeout() {
		return mReqtimeout;
	}


	public NetOperate<E,T> url(String url){
		setUrl(url);
		return this;
	}
	
	private void setUrl(String url) {
		this.mUrl = url;
	}
	
	public String getUrl() {
		return mUrl;
	}

	
	public NetOperate<E,T> repeat(boolean repeatflag){
		setRepeatflag(repeatflag);
		return this;
	}
	
	public NetOperate<E,T> param(E params){
		setParam(params);
		return this;
	}
	
	private void setParam(E param) {
		this.mParam = param;
	}

	public E getParam() {
		return mParam;
	}
	
	/**
	 * Takes effect on the next doRequest; an already built client keeps the resultClass it was
	 * created with.
	 */
	public NetOperate<E,T> callBack(SimpleRequestCallBack<T> callBack,Class<T> resultClass){
		setCallBack(callBack, resultClass);
		return this;
	}
	
	private void setCallBack(SimpleRequestCallBack<T> callBack,Class<T> resultClass) {
		this.mCallBack = callBack;
		this.mResultClass = resultClass;
	}
	
	public SimpleRequestCallBack<T> getCallBack() {
		return mCallBack;
	}

	/**
	 * Shares its name with the reflective checkResultField(Object, Class); this overload only sets
	 * the flag read in the TYPE_VOLLEY response callback.
	 */
	public NetOperate<E,T> checkResultField(boolean checkResult){
		this.mCheckResult = checkResult;
		return this;
	}
	
	
	public boolean getCheckResultField() {
		return mCheckResult;
	}
	
	
	public NetOperate<E,T> checkParamField(boolean checkParam){
		this.mCheckParam = checkParam;
		return this;
	}
	
	public boolean getCheckParamField() {
		return mCheckParam;
	}
}
