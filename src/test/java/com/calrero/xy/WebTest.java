package com.calrero.xy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.calrero.swift.event.EventBus;
import com.calrero.xy.activity.CaptureActivity;
import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.activity.CommonWebViewActivity;
import com.calrero.xy.activity.HomeActivity;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.MessageCenterActivity;
import com.calrero.xy.activity.MyResumeActivity;
import com.calrero.xy.activity.NavigationActivity;
import com.calrero.xy.activity.SplashActivity;
import com.calrero.xy.activity.UserRegisterActivity;
import com.calrero.xy.activity.VerifyNameActivity;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.fragment.MyWorkWebFragment;
import com.calrero.xy.fragment.WebViewFragment;
import com.calrero.xy.model.EnabledFlag;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTestCase {

    private static final String APPLY_FORM = "com.calrero.xy.activity.Apply4NetActivity";

    @After
    public void noPosition() {
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.geocode");
    }

    /** Each bridge method of the home web page opens its screen with the extras the page gave. */
    @Test
    public void homePageOpensTheAppsScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebViewFragment page = (WebViewFragment) bridge(home.getSupportFragmentManager().findFragmentByTag("0").getView());
        drainStarted();

        fromPage(() -> page.callbackToApply("42"));
        assertEquals(42L, opened(APPLY_FORM).getLongExtra("jobId", 0));
        fromPage(() -> page.callbackToApply("abc"));
        assertNull(started());
        fromPage(page::callbackToResume);
        opened(MyResumeActivity.class.getName());
        fromPage(() -> page.callbackToLogin("afterLogin"));
        assertTrue(opened(LoginActivity.class.getName()).getBooleanExtra("subpage", false));
        fromPage(() -> page.callbackToRegister("afterLogin"));
        assertTrue(opened(UserRegisterActivity.class.getName()).getBooleanExtra("subpage", false));
        fromPage(page::callbackToMessage);
        opened(LoginActivity.class.getName());
        SessionHelper.setCachedToken("token-web");
        fromPage(page::callbackToMessage);
        assertTrue(opened(MessageCenterActivity.class.getName()).hasExtra("sysCount"));
        fromPage(() -> page.callbackToScan("onScan"));
        assertEquals("callbackToScan", opened(CaptureActivity.class.getName()).getStringExtra("from"));
        fromPage(() -> page.callbackToBaiduMap("北京市海淀区中关村大街1号"));
        assertEquals("北京市海淀区中关村大街1号", opened(NavigationActivity.class.getName()).getStringExtra("des"));
        fromPage(page::callbackToRealNameAudit);
        opened(VerifyNameActivity.class.getName());
        fromPage(() -> page.callbackToShare("招聘会", "周六见", "https://app.example/i.png", "https%3A%2F%2Fapp.example%2Fjob%3Fid%3D1", "1"));
        Intent share = opened(WXEntryActivity.class.getName());
        assertEquals("https://app.example/job?id=1", share.getStringExtra("url"));
        assertEquals(1, share.getIntExtra("type", 0));
        assertEquals("招聘会 周六见 https://app.example/i.png", share.getStringExtra("title") + " "
                + share.getStringExtra("content") + " " + share.getStringExtra("iconUrl"));
        fromPage(() -> page.callbackToPhone("4000000000", "王经理"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fromPage(page::callbackToMsgList);
        assertTrue(home.isFinishing());
    }

    /** Logged in, the home page's message call opens the message centre with the server's unread counts. */
    @Test
    public void homePageOpensTheMessageCentreWithTheUnreadCounts() throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("title", "面试通知");
        message.addProperty("msg", "请于周一上午到公司面试");
        AppTestSupport.login("13900050001").messages.add(message);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebViewFragment page = (WebViewFragment) bridge(home.getSupportFragmentManager().findFragmentByTag("0").getView());
        AppTestSupport.settle();
        drainStarted();
        fromPage(page::callbackToMessage);
        Intent centre = opened(MessageCenterActivity.class.getName());
        Activity screen = Robolectric.buildActivity(MessageCenterActivity.class, centre).setup().get();
        assertEquals(List.of("工作消息 1", "系统消息 3"), MessageTest.tabs(screen.getWindow().getDecorView()));
    }

    /** The home page's login callback runs once, after the login; a scanned text reaches the page quoted. */
    @Test
    public void homePageGetsItsCallbacksBack() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebView view = home.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.wv_content);
        WebViewFragment page = (WebViewFragment) bridge(view);
        fromPage(() -> page.callbackToLogin("afterLogin"));
        EventBus.getDefault().post(new EnabledFlag(true));
        assertFalse("javascript:afterLogin()".equals(shadowOf(view).getLastLoadedUrl()));
        SessionHelper.setCachedToken("token-web");
        EventBus.getDefault().post(new EnabledFlag(true));
        assertEquals("javascript:afterLogin()", shadowOf(view).getLastLoadedUrl());
        EventBus.getDefault().post(new EnabledFlag(true));
        assertEquals("javascript:Proxy.appCommunicate.refreshMessage('1')", shadowOf(view).getLastLoadedUrl());

        drainStarted();
        fromPage(() -> page.callbackToScan("onScan"));
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(scan.intent, 1213, new Intent().putExtra("url", "it's"));
        assertEquals("javascript:onScan('it\\u0027s')", shadowOf(view).getLastLoadedUrl());
    }

    /** The dynamic page's own methods: an external page, the apply form, a share and the map. */
    @Test
    public void dynamicPageOpensTheAppsScreens() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new MyWorkWebFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MyWorkWebFragment page = (MyWorkWebFragment) bridge(fragment.getView());
        drainStarted();

        fromPage(() -> page.callbackToExternal("https://app.example/news/5", "校园新闻"));
        Intent external = opened(CommonWebViewActivity.class.getName());
        assertEquals("https://app.example/news/5", external.getStringExtra("url"));
        assertEquals("校园新闻", external.getStringExtra("url_title"));
        fromPage(() -> page.callbackToApply("7"));
        assertEquals(7L, opened(APPLY_FORM).getLongExtra("jobId", 0));
        fromPage(() -> page.callbackToShare("招聘会", "周六见", "", "https%3A%2F%2Fapp.example%2F", "3"));
        assertEquals(3, opened(WXEntryActivity.class.getName()).getIntExtra("type", 0));
        fromPage(() -> page.callbackToBaiduMap("体育馆"));
        assertEquals("体育馆", opened(NavigationActivity.class.getName()).getStringExtra("des"));
        fromPage(page::callbackToResume);
        opened(MyResumeActivity.class.getName());
    }

    /** Both web activities: map (under the name the pages call), share, real-name round trip, page back, close. */
    @Test
    public void webActivitiesOpenTheAppsScreens() throws Exception {
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", "https://app.example/job")).setup().get();
        WebView view = web.findViewById(R.id.wv_content);
        CommonWebViewActivity page = (CommonWebViewActivity) bridge(view);
        drainStarted();
        fromPage(() -> page.callbackToBaiduMap("体育馆"));
        assertEquals("体育馆", opened(NavigationActivity.class.getName()).getStringExtra("des"));
        fromPage(() -> page.callbackToShare("招聘会", "周六见", "", "https%3A%2F%2Fapp.example%2F", "2"));
        assertEquals(2, opened(WXEntryActivity.class.getName()).getIntExtra("type", 0));
        fromPage(() -> page.callbackToRealNameAudit("onVerified"));
        ShadowActivity.IntentForResult verify = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(VerifyNameActivity.class.getName(), verify.intent.getComponent().getClassName());
        shadowOf(web).receiveResult(verify.intent, 1213, null);
        assertEquals("javascript:onVerified()", shadowOf(view).getLastLoadedUrl());
        fromPage(page::callbackToMsgList);
        assertTrue(web.isFinishing());

        CommonWebCanBackViewActivity canBack = Robolectric.buildActivity(CommonWebCanBackViewActivity.class,
                new Intent().putExtra("url", "https://app.example/records").putExtra("from", "message")).setup().get();
        view = canBack.findViewById(R.id.wv_content);
        CommonWebCanBackViewActivity backPage = (CommonWebCanBackViewActivity) bridge(view);
        drainStarted();
        fromPage(backPage::callbackToResume);
        opened(MyResumeActivity.class.getName());
        fromPage(() -> backPage.callbackToApply("9"));
        assertEquals(9L, opened(APPLY_FORM).getLongExtra("jobId", 0));
        fromPage(() -> backPage.callbackToBaiduMap("图书馆"));
        assertEquals("图书馆", opened(NavigationActivity.class.getName()).getStringExtra("des"));
        fromPage(() -> backPage.callbackToCurrentPage("2"));
        assertTrue(canBack.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:Proxy.goBack()", shadowOf(view).getLastLoadedUrl());
        assertFalse(canBack.isFinishing());
    }

    /** The page's scan: scanner, a picked picture with a QR code, its text handed to the page's callback. */
    @Test
    public void scanOfPickedPictureGoesBackToThePage() throws Exception {
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", "https://app.example/job")).setup().get();
        WebView view = web.findViewById(R.id.wv_content);
        CommonWebViewActivity page = (CommonWebViewActivity) bridge(view);
        fromPage(() -> page.callbackToScan("onScan"));
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(1212, scan.requestCode);

        CaptureActivity capture = scanner(scan.intent);
        pick(capture, picture("https://app.example/sign?id=7", true));
        AppTestSupport.await(capture::isFinishing);
        shadowOf(web).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("javascript:onScan(\"https:\\/\\/app.example\\/sign?id=7\")", shadowOf(view).getLastLoadedUrl());
    }

    /** A picked picture without a code: the scanner says so and stays open with no result. */
    @Test
    public void pickedPictureWithoutCodeIsRefused() throws Exception {
        CaptureActivity capture = scanner(new Intent().putExtra("from", "callbackToScan"));
        pick(capture, picture("no code here", false));
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("图片格式有误", ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
    }

    /** A picked picture that the phone can't decode (a damaged file): the scanner says so and stays open. */
    @Test
    public void damagedPickedPictureIsRefused() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), "damaged".getBytes("UTF-8"));
        CaptureActivity capture = scanner(new Intent().putExtra("from", "callbackToScan"));
        pick(capture, file.getPath());
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("图片格式有误", ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());
    }

    /**
     * Sharing an article of the 动态 tab: WeChat chat and timeline from the share bar, with the article's picture
     * as the thumbnail, QQ, Weibo; each app gets the article.
     */
    @Test
    public void shareHandsTheArticleToTheChosenApp() throws Exception {
        WXAPIFactory.sent.clear();
        Tencent.shared.clear();
        WeiboShareSDK.sent.clear();
        AppTestSupport.login("13900050002");
        drainStarted();
        HomeTest.firstArticleRow().performClick();
        CommonWebCanBackViewActivity article = Robolectric.buildActivity(CommonWebCanBackViewActivity.class,
                opened(CommonWebCanBackViewActivity.class.getName())).setup().get();
        drainStarted();
        String picture = AppTestSupport.server().address() + "/images/article.png";

        WXEntryActivity wx = shareFromBar(article, R.id.share2weichat);
        assertTrue(wx.isFinishing());
        assertTrue(WXAPIFactory.sent.isEmpty());
        installed("com.tencent.mm", "com.sina.weibo");
        wx = shareFromBar(article, R.id.share2weichat);
        assertEquals(picture, wx.getIntent().getStringExtra("iconUrl"));
        SendMessageToWX.Req chat = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
        assertEquals("面试前要准备什么|了解公司、准备自我介绍|https://app.campus.example/article?id=101|0", chat.message.title + "|"
                + chat.message.description + "|" + ((WXWebpageObject) chat.message.mediaObject).webpageUrl + "|" + chat.scene);
        assertTrue(chat.message.thumbData.length > 0);
        assertTrue(wx.isFinishing());
        WXEntryActivity answer = Robolectric.buildActivity(WXEntryActivity.class, started()).setup().get();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(answer.isFinishing());
        shareFromBar(article, R.id.share2friends);
        SendMessageToWX.Req timeline = (SendMessageToWX.Req) WXAPIFactory.sent.get(1);
        assertEquals("面试前要准备什么|https://app.campus.example/article?id=101|1", timeline.message.title + "|"
                + ((WXWebpageObject) timeline.message.mediaObject).webpageUrl + "|" + timeline.scene);
        assertTrue(timeline.message.thumbData.length > 0);
        ShadowToast.reset();
        Robolectric.buildActivity(WXEntryActivity.class, started()).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        wx = shareFromBar(article, R.id.share2qq);
        AppTestSupport.idle();
        assertEquals("面试前要准备什么|了解公司、准备自我介绍|https://app.campus.example/article?id=101|" + picture, Tencent.shared.get(0).getString("title")
                + "|" + Tencent.shared.get(0).getString("summary") + "|" + Tencent.shared.get(0).getString("targetUrl") + "|"
                + Tencent.shared.get(0).getString("imageUrl"));
        ShadowActivity.IntentForResult qq = shadowOf(wx).getNextStartedActivityForResult();
        shadowOf(wx).receiveResult(qq.intent, Activity.RESULT_OK, null);
        assertTrue(wx.isFinishing());

        wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("title", "校园招聘会")
                .putExtra("content", "本周六体育馆").putExtra("url", "https://app.example/article/3").putExtra("type", 4)).setup().get();
        assertEquals("本周六体育馆", ((SendMultiMessageToWeiboRequest) WeiboShareSDK.sent.get(0)).multiMessage.textObject.text);
        assertTrue(wx.isFinishing());
    }

    /** A page's share without a picture reaches WeChat all the same, with the app's icon as the thumbnail. */
    @Test
    public void shareWithoutPictureReachesWeChat() throws Exception {
        WXAPIFactory.sent.clear();
        installed("com.tencent.mm");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", "https://app.example/job")).setup().get();
        CommonWebViewActivity page = (CommonWebViewActivity) bridge(web.findViewById(R.id.wv_content));
        drainStarted();
        fromPage(() -> page.callbackToShare("招聘会", "周六见", "", "https%3A%2F%2Fapp.example%2F", "2"));
        Robolectric.buildActivity(WXEntryActivity.class, opened(WXEntryActivity.class.getName())).setup();
        SendMessageToWX.Req timeline = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
        assertEquals("招聘会|https://app.example/|1", timeline.message.title + "|"
                + ((WXWebpageObject) timeline.message.mediaObject).webpageUrl + "|" + timeline.scene);
        assertTrue(timeline.message.thumbData.length > 0);
    }

    /**
     * A job's address, given with its place or found by the geocoder: its marker on the map, and "导航" hands the
     * route from here to there to Baidu Map.
     */
    @Test
    public void mapShowsTheJobAndNavigatesThere() {
        System.setProperty("baidu.location", "39.9087,116.3975,北京市,北京市");
        installed("com.baidu.BaiduMap");
        BaiduMapNavigation.lastRoute = null;
        NavigationActivity map = Robolectric.buildActivity(NavigationActivity.class, new Intent()
                .putExtra("addressCoordinate", "39.9928,116.3103").putExtra("address", "海淀区中关村大街1号")).setup().get();
        AppTestSupport.idle();
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapsView)).getMap();
        MarkerOptions marker = baidu.getOverlays().get(0);
        assertEquals("海淀区中关村大街1号 39.9928,116.3103", marker.getTitle() + " " + marker.getPosition());
        assertEquals("39.9928,116.3103", baidu.getMapStatus().target.toString());

        map.getActionBar().getCustomView().findViewById(R.id.tv_menu_right).performClick();
        NaviPara route = BaiduMapNavigation.lastRoute;
        assertEquals("39.9087,116.3975 -> 39.9928,116.3103", route.startPoint + " -> " + route.endPoint);

        System.setProperty("baidu.geocode", "杭州东站=30.2906,120.2128;北京南站=39.8652,116.3786");
        map = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("des", "北京南站")).setup().get();
        AppTestSupport.idle();
        assertEquals("39.8652,116.3786", ((MapView) map.findViewById(R.id.bmapsView)).getMap().getMapStatus().target.toString());
        map.getActionBar().getCustomView().findViewById(R.id.tv_menu_right).performClick();
        assertEquals("39.8652,116.3786", BaiduMapNavigation.lastRoute.endPoint.toString());
    }

    /** Without the Baidu Map app there is no navigation; an address that can't be found is said so. */
    @Test
    public void mapWithoutAppOrPlaceSaysSo() {
        BaiduMapNavigation.lastRoute = null;
        NavigationActivity map = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("des", "体育馆"))
                .setup().get();
        AppTestSupport.idle();
        assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());
        map.getActionBar().getCustomView().findViewById(R.id.tv_menu_right).performClick();
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());
        assertNull(BaiduMapNavigation.lastRoute);
    }

    /** At start the position from the setting is kept for the pages; without a position nothing is kept. */
    @Test
    public void startKeepsThePosition() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.idle();
        assertEquals("", PrefsUtil.getString("location", ""));

        System.setProperty("baidu.location", "31.2304,121.4737,上海市,上海市,黄浦区");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.idle();
        assertEquals("31.2304,121.4737", PrefsUtil.getString("location", ""));
        assertEquals("上海市", PrefsUtil.getString("locationCity", ""));
    }

    /** The object a screen registered for its page, as the page reaches it. */
    private static Object bridge(android.view.View screen) {
        WebView view = screen instanceof WebView ? (WebView) screen : (WebView) screen.findViewById(R.id.wv_content);
        return shadowOf(view).getJavascriptInterface("youhuo");
    }

    /** A bridge method as the page calls it: on the WebView's JavaBridge thread; then what it posted runs. */
    private static void fromPage(Runnable call) throws InterruptedException {
        HandlerThread bridgeThread = new HandlerThread("JavaBridge");
        bridgeThread.start();
        Handler handler = new Handler(bridgeThread.getLooper());
        final Throwable[] failure = new Throwable[1];
        handler.post(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        handler.post(bridgeThread::quit);
        bridgeThread.join();
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        AppTestSupport.idle();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent opened(String screen) {
        Intent intent = started();
        assertEquals(screen, intent.getComponent().getClassName());
        return intent;
    }

    private static void drainStarted() {
        while (started() != null) {
            // the host's own starts
        }
    }

    private static void installed(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Taps the article's "分享" and then one app in the share popup; the share screen is started with it. */
    private static WXEntryActivity shareFromBar(Activity article, int app) {
        article.getActionBar().getCustomView().findViewById(R.id.tv_menu_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(app).performClick();
        assertFalse(popup.isShowing());
        return Robolectric.buildActivity(WXEntryActivity.class, opened(WXEntryActivity.class.getName())).setup().get();
    }

    /** The scanner, on a phone set to silent (no beep: Robolectric's media player can't read the sound). */
    private static CaptureActivity scanner(Intent intent) {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    /** Taps "相册" and picks the picture at path from the gallery. */
    private static void pick(CaptureActivity capture, final String path) {
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        capture.findViewById(R.id.mo_scanner_photo).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A PNG file: the text as a QR code, or a plain picture. */
    private static String picture(String text, boolean qr) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, qr ? (matrix.get(x, y) ? 0x000000 : 0xFFFFFF) : (x < 120 ? 0x3366CC : 0xFFFFFF));
            }
        }
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }
}
