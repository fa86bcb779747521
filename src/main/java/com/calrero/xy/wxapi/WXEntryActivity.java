/*
 * Receives share requests passed as intent extras and sends them to WeChat chat or timeline, QQ or
 * Weibo; it also receives WeChat's response callback. handleIntent first hands the launching
 * intent to the WeChat API, which calls onResp when the intent carries a WeChat result. It then
 * reads title, content, url, iconUrl and type and switches on type. WeChat shares build a webpage
 * message with a 120x120 PNG thumbnail from loadBitmap and toPngBytes, then finish. QQ results
 * return through onActivityResult to tencentListener. Weibo shares send text through the installed
 * client, or start OAuth when there is neither a client nor a saved token.
 */
package com.calrero.xy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrero.xy.R;
import com.calrero.xy.auth.TokenStore;
import com.calrero.xy.util.LogUtils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Implements IWXAPIEventHandler so that api.handleIntent can deliver WeChat requests and responses
 * to onReq and onResp on this same instance.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	this.handleIntent();
    }
    
    
    private void handleIntent(){
    	try{
    		 // The WeChat API is given the intent before the extras are read, so a response intent
    		 // from WeChat reaches onResp even when it carries no share extras.
    		 IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    		 api.registerApp("YOUR_WECHAT_APP_ID");
    		 api.handleIntent(this.getIntent(), this);
    		 
    		 // Extras are read only when present. Without a "type" extra, getIntExtra returns 0,
    		 // and the switch below then takes the default branch and shares nothing.
    		 if(getIntent() != null && getIntent().getExtras() != null ){
    			 title = getIntent().getStringExtra("title");
    			 content = getIntent().getStringExtra("content");
    			 url = getIntent().getStringExtra("url");
    			 iconUrl = getIntent().getStringExtra("iconUrl");
    			 shareType = getIntent().getIntExtra("type", 0);
    		 }
    		 
    	}catch(Exception e){
    		
    	}
    	
    	switch (shareType) {
		case 1:
			//微信好友分享
			shareToSession();
			break;
		case 2:
			//朋友圈
			shareToTimeline();
			break;
		case 3:
			//QQ
			this.shareToQQ();
			break;
		case 4:
			//微博
			shareToWeibo();
			break;

		default:
			break;
		}
    	
    }
    
    private void shareToQQ(){
    	 tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", this);
    	  
    	  // The launch is posted through a Handler with a 1 ms delay rather than run inline from
    	  // onCreate.
    	  final Handler handler = new Handler();  
          handler.postDelayed(new DelayedLaunch(this), 1);  
    }
    
    private boolean useLocalIcon = false;
    String title;
	String content;
	String url;
	private String cachedIconUrl;
	String iconUrl;
	/**
	 * Starts at 0, the value the switch in handleIntent treats as "no share", until an intent
	 * extra sets it.
	 */
	private int shareType = 0;
	/**
	 * Copy of content taken when a Weibo share starts, and passed to shareTextToWeibo.
	 */
	private String pendingContent;
	private IWeiboShareAPI weiboShareApi;
	
	
	
	public void shareToSession() {
		// Text is shortened only when it is longer than 100 characters. A 150-character title
		// becomes its first 99 characters, while a 100-character title is left unchanged. The same
		// rule is applied to content.
		if (!TextUtils.isEmpty(title)) {
			title = title.length()>100?title.substring(0, 99):title;
		}
		if (!TextUtils.isEmpty(content)) {
			content = content.length()>100?content.substring(0, 99):content;
		}

		if (useLocalIcon) {
			sendWeChatWebpageOrWarn(this, "YOUR_WECHAT_APP_ID", title,
					content, url, true, cachedIconUrl);
		} else {
			sendWeChatWebpage(this, "YOUR_WECHAT_APP_ID", title, content, url,
					true, iconUrl);
		}
		// Finishes right after sending, so WeChat's own result does not come back to this instance
		// through the current intent.
		finish();
	}
	
	/**
	 * Same as shareToSession except for the false flag, which selects scene 1, the timeline.
	 */
	public void shareToTimeline() {
		if (!TextUtils.isEmpty(title)) {
			title = title.length()>100?title.substring(0, 99):title;
		}
		if (!TextUtils.isEmpty(content)) {
			content = content.length()>100?content.substring(0, 99):content;
		}
		if (useLocalIcon) {
			sendWeChatWebpageOrWarn(this, "YOUR_WECHAT_APP_ID", title,
					content, url, false, cachedIconUrl);
		} else {

			sendWeChatWebpage(this, "YOUR_WECHAT_APP_ID", title, content, url,
					false, iconUrl);
		}
		finish();
	}	
	
	public void shareToWeibo(){
		startWeiboShare();
	}
	
	
	/**
	 * Sends silently. If WeChat is not installed, nothing is sent and no message is shown.
	 */
	private static void sendWeChatWebpage(final Context context,
			final String appId, final String shareTitle,
			final String shareContent, final String shareUrl,
			final boolean toSession, final String iconUrl) {
		// Any exception while building or sending shows the share-failed toast.
		try {
			
			IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
	        if (api.isWXAppInstalled()) {

				WXWebpageObject object = new WXWebpageObject();
				object.webpageUrl = shareUrl;
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = object;
				
				// The thumbnail is scaled to 120x120 whatever the source size. Without an icon URL
				// loadBitmap draws the app icon.
				Bitmap bmpPreview = loadBitmap(iconUrl, context);
				// The unscaled source bitmap is not recycled on this path. Only the scaled copy is
				// recycled, inside toPngBytes.
				bmpPreview = Bitmap.createScaledBitmap(bmpPreview,
						120, 120, true);
					
					
				byte[] thumb = toPngBytes(bmpPreview, true);
				msg.thumbData = thumb;
				
				msg.title = shareTitle;
				msg.description = shareContent; 
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = appendTimestamp("img");
				req.message = msg;
				// 0: chat session, 1: timeline
				req.scene = toSession ? 0
						: 1;
				api.sendReq(req);

	        }

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, R.string.errcode_unknown, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Differs from sendWeChatWebpage in three ways: it toasts when WeChat is missing, recycles the
	 * source bitmap, and ignores exceptions without a toast.
	 */
	private static void sendWeChatWebpageOrWarn(final Context context,
			final String appId, final String shareTitle,
			final String shareContent, final String shareUrl,
			final boolean toSession, final String iconUrl) {
		try {
			IWXAPI api = WXAPIFactory.createWXAPI(context,appId);
	        if (!api.isWXAppInstalled()) {
	            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
	        } else {

				WXWebpageObject object = new WXWebpageObject();
				object.webpageUrl = shareUrl;
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = object;
				
				Bitmap bmpPreview = loadBitmap(iconUrl, context);

				Bitmap scaledPreview = Bitmap.createScaledBitmap(bmpPreview,
						120, 120, true);
				// createScaledBitmap may hand back the source itself
				if (scaledPreview != bmpPreview) {
					bmpPreview.recycle();
				}
				
				byte[] thumb = toPngBytes(scaledPreview, true);
				msg.thumbData = thumb;
				
				msg.title = shareTitle;
				msg.description = shareContent; 
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction is "img" followed by the current milliseconds, so two sends in
				// different milliseconds get different ids.
				req.transaction = appendTimestamp("img");
				req.message = msg;
				// 0: chat session, 1: timeline
				req.scene = toSession ? 0
						: 1;
				api.sendReq(req);

	        }

		} catch (Exception e) {

		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch anywhere finishes the activity. This is the only exit when Weibo authorization
		// is cancelled or fails, since those callbacks only toast.
		finish();
		return true;
	}
	
	
    @Override
    public void onReq(BaseReq baseReq) {

    }
    
    @Override
    public void onResp(BaseResp resp) {
        // Every branch below finishes the activity first. The toast is still shown afterwards
        // using this activity as its context.
        int result = 0;   
        switch (resp.errCode) {
        // 0 is success, -2 is cancel and -4 is deny. Any other code falls to the unknown-error
        // text.
        case 0:
        	result = R.string.errcode_success;
        	finish();
            break;
        case -2:
        	result = R.string.errcode_cancel;
        	finish();
            break;
        case -4:
            result = R.string.errcode_deny;
            finish();
            break;
        default:
        	result = R.string.errcode_unknown;
        	finish();
            break;
        }
        
        Toast.makeText(this, getString(result), Toast.LENGTH_SHORT).show();
    }

    
    @Override
    protected void onDestroy() {
    	LogUtils.info("shareToQQ onDestroy");
    	super.onDestroy();
    }
    
    
    /**
     * A null prefix yields just the milliseconds; otherwise the milliseconds are appended directly
     * to the prefix with no separator.
     */
    private static String appendTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
    	return str + System.currentTimeMillis();
    }
    
    



    /**
     * Never returns null unless drawing the fallback icon itself throws. An empty or null URL
     * draws the app icon, and a URL load that returns null or throws also falls back to the icon.
     */
    private static Bitmap loadBitmap(String iconUrl, final Context context) {
		Bitmap bmpPreview = null;
		try {

			if (TextUtils.isEmpty(iconUrl)) {
				Drawable d = context.getResources().getDrawable(
						R.drawable.icon);

				// The bitmap matches the drawable's intrinsic size. It uses ARGB_8888 when the
				// drawable is not opaque, to keep transparency, and otherwise the smaller RGB_565.
				bmpPreview = Bitmap.createBitmap(d.getIntrinsicWidth(),
						d.getIntrinsicHeight(),
						d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(bmpPreview);
				d.setBounds(0, 0, d.getIntrinsicWidth(),
						d.getIntrinsicHeight());
				d.draw(canvas);

			} else {
				// loadImageSync blocks the calling thread, here the main thread, until the image
				// loads or fails.
				bmpPreview = ImageLoader.getInstance()
						.loadImageSync(iconUrl);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		if(bmpPreview == null){
			Drawable d = context.getResources().getDrawable(
					R.drawable.icon);

			bmpPreview = Bitmap.createBitmap(d.getIntrinsicWidth(),
					d.getIntrinsicHeight(),
					d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bmpPreview);
			d.setBounds(0, 0, d.getIntrinsicWidth(),
					d.getIntrinsicHeight());
			d.draw(canvas);
			
		}
		
		return bmpPreview;
	}
    
    
	/**
	 * PNG is lossless, so the quality value 100 is ignored. Recycling happens after compress has
	 * already written every byte, so the returned array stays valid. The caller must not use bmp
	 * again when needRecycle is true.
	 */
	public static byte[] toPngBytes(final Bitmap bmp, final boolean needRecycle){
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if(needRecycle){
			bmp.recycle();
		}	
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
	}    
	
	 com.tencent.tauth.Tencent tencentApi;
	 	
	 /**
	  * Created with the activity instance and used by onActivityResult to receive QQ share
	  * results.
	  */
	 com.tencent.tauth.IUiListener tencentListener = new QqShareListener(this);
	 
	 
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			 LogUtils.info("sharetoqq requestCode="+requestCode+",resultCode="+resultCode+"");
			 // Only QQ share results are passed on to tencentListener; other results are logged
			 // and ignored.
			 if(requestCode == com.tencent.tauth.Tencent.REQUEST_SHARE_TO_QQ)
			{
				  com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
			}
		} 
	
		
		
		 
		 private void startWeiboShare(){
				pendingContent = this.content;
				weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
				// With the client installed, a failing checkEnvironment returns early without
				// finishing or sharing.
				if(weiboShareApi.isWeiboAppInstalled()){
					weiboShareApi.registerWeiboDownloadListener(new WeiboDownloadHandler(this));
					boolean success = weiboShareApi.checkEnvironment(true);
					if(!success) return;
					weiboShareApi.registerApp();
					shareTextToWeibo(pendingContent);
					this.finish();
					
				}else{
					// Reached without the client. A stored non-empty token only produces an
					// install prompt. Without one, authorization starts instead of a share.
					Oauth2AccessToken oAuthToken = TokenStore.readAccessToken(WXEntryActivity.this);
					
					if(oAuthToken != null && !TextUtils.isEmpty(oAuthToken.getToken())){
						Toast.makeText(WXEntryActivity.this, "请安装新浪微博客户端", Toast.LENGTH_SHORT).show();
						finish();
					}else{
						// The redirect URL and scope string are passed to WeiboAuth as they are,
						// and the callback only stores the resulting token.
						WeiboAuth	mWeiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
								"http://www.jobsite.example",
								"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
						mWeiboAuth.anthorize(new AuthCallback());
					}
				}
			}
		 
		 class AuthCallback implements WeiboAuthListener{

			@Override
			public void onComplete(Bundle values) {
				 Oauth2AccessToken oAuthToken = Oauth2AccessToken.parseAccessToken(values);
				 // An invalid session leaves the activity open and stores nothing.
				 if (oAuthToken.isSessionValid()) {
					 TokenStore.writeAccessToken(WXEntryActivity.this, oAuthToken);
					 WXEntryActivity.this.finish();
				 }
			}

			@Override
			public void onCancel() {
				Toast.makeText(WXEntryActivity.this, "取消了授权",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onWeiboException(WeiboException e) {
				Toast.makeText(WXEntryActivity.this,
						"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
		 }
		 
			private void shareTextToWeibo(String text){
				if (weiboShareApi.isWeiboAppSupportAPI()) {
					int supportApi = weiboShareApi.getWeiboAppSupportAPI();
					// Clients reporting 10351 or higher get a multi-message. For example, 10350
					// takes the single TextObject path below.
					if (supportApi >= 10351) {
						sendWeiboMultiMessage(text);
					} else {
						sendWeiboTextMessage(text);
					}
				} else {
					Toast.makeText(this, "not support", Toast.LENGTH_SHORT).show();
				}
			}

			private void sendWeiboTextMessage(String text){
				WeiboMessage weiboMessage = new WeiboMessage();
				TextObject mediaObject = new TextObject();
				mediaObject.text = text;
				weiboMessage.mediaObject = mediaObject;
				// 初始化从第三方到微博的消息请求
				SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
				// 用transaction唯一标识一个请求
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.message = weiboMessage;
				weiboShareApi.sendRequest(request);
			}

			private void sendWeiboMultiMessage(String text){
				WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
				TextObject textObject = new TextObject();
				textObject.text = text;
				weiboMessage.textObject =textObject ;
				SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
				request.transaction = String.valueOf(System.currentTimeMillis());
				// Only textObject is set, so the multi-message carries text alone, like the
				// single-message path.
				request.multiMessage = weiboMessage;
				weiboShareApi.sendRequest(request);
			}
}
