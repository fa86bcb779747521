/*
 * Scans a QR code either from the live camera or from a picked gallery image, and returns the text
 * to the caller under "url" with result code 1213. The camera path is gated by the surface
 * lifecycle: onResume opens the camera at once if a surface exists, or else waits for
 * surfaceCreated; CaptureHandler then decodes frames and calls handleDecode. The gallery path
 * resolves the picked image to a file path in onActivityResult, then decodes it on a background
 * thread through ImageDecodeRunnable, which works on this activity. decodeQRCode downsamples the
 * file and runs a luma-only pass and a QRCodeReader pass. onPause closes the handler and the
 * camera, so the next resume reopens them.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.calrero.swift.widget.zxing.CaptureHost;
import com.calrero.swift.widget.zxing.view.ViewfinderView;
import com.calrero.swift.widget.zxing.view.ZxingView;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureHost {

    /**
     * True while the light is off: toggleLight calls openLight when this is true and flips it to
     * false.
     */
    boolean flashOn = true;

    /**
     * Created lazily in initCamera, exposed through getHandler, and quit and cleared in onPause so
     * that each resume starts a fresh one.
     */
    private com.calrero.swift.widget.zxing.decoding.CaptureHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Records whether the preview surface currently exists, which decides whether onResume opens
     * the camera directly or waits for surfaceCreated.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private com.calrero.swift.widget.zxing.decoding.InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    /**
     * Set per resume from the ringer mode; it gates both creating the beep player and playing it.
     */
    private boolean playBeep;
    @SuppressWarnings("unused")
    private boolean vibrate;

    String photoPath; // 当前选择的图片路径
    private Bitmap scannedBitmap; // 由图片文件转换成的Bitmap对象

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.mo_scanner_main);
        // CameraManager must be initialised before CameraManager.get() is used in initCamera,
        // onPause and toggleLight.
        com.calrero.swift.widget.zxing.camera.CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.mo_scanner_viewfinder_view);
        ZxingView zxingTitle = findViewById(R.id.zxing_title);
        zxingTitle.setZxingTitle("将管理人员的打卡二维码 放到取景框中");
        initListeners();
        hasSurface = false;
        // Notified on each decode in handleDecode and shut down in onDestroy.
        inactivityTimer = new com.calrero.swift.widget.zxing.decoding.InactivityTimer(this);
    }

    private void initListeners() {
        // 返回按钮点击事件监听
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CaptureActivity.this.finish();
            }
        });

        // 从相册中选取二维码图片按钮点击事件监听
        findViewById(R.id.mo_scanner_photo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openPhotoChooser();
            }
        });

        // 灯光控制按钮点击事件监听
        findViewById(R.id.mo_scanner_light).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleLight();
            }
        });

    }

    /**
     * 点亮或者关闭带闪光灯
     */
    protected void toggleLight() {
        // The flag is updated before the camera call, so if openLight or closeLight throws, the
        // flag and the light no longer match.
        if (flashOn) {
            flashOn = false;
            com.calrero.swift.widget.zxing.camera.CameraManager.get().openLight();// 点亮闪光灯
        } else {
            flashOn = true;
            com.calrero.swift.widget.zxing.camera.CameraManager.get().closeLight();// 关闭闪光灯
        }

    }

    /**
     * 打开手机相册选取图片
     */
    final void openPhotoChooser() {
        Intent photoChooser = new Intent();
        // Devices below KitKat use the older GET_CONTENT picker; newer ones use OPEN_DOCUMENT.
        // Both filter on image types.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            photoChooser.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            photoChooser.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        photoChooser.setType("image/*");
        // Request code 234 is the only one that onActivityResult handles.
        startActivityForResult(Intent.createChooser(photoChooser, "选择二维码图片"), 234);
    }

    /**
     * 重写行为回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other result codes fall through without any action.
        switch (resultCode) {

            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 从相册中选择
                    case 234:
                        String[] proj = {MediaStore.Images.Media.DATA}; // 从相册中查询图片
                        // 获取选中图片的路径
                        Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                        // The cursor is closed in finally even if reading the column throws. When
                        // the row's DATA value is null, ImageUriUtil resolves a path from the URI
                        // instead.
                        if (cursor != null) try {
                        if (cursor.moveToFirst()) {
                            photoPath = cursor.getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            // lower API 19
                            if (photoPath == null) {
                                photoPath = com.calrero.swift.widget.zxing.decoding.ImageUriUtil.getPath(getApplicationContext(),
                                        data.getData());
                            }
                        }
                        } finally {
                            cursor.close();
                        }

                        // Decoding runs off the UI thread because it reads and scales the image
                        // file and scans its pixels.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                new ImageDecodeRunnable(CaptureActivity.this).run(); // 解析二维码，交回结果
                            }
                        }).start();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }

    }

    /**
     * 扫描二维码图片的方法
     */
    protected Result decodeQRCode(String photoPath) {
        // Null or empty paths give null at once, without touching the file system.
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outHeight and outWidth; the
        // real bitmap comes from the second call.
        options.inJustDecodeBounds = true; // 先获取原大小
        scannedBitmap = BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // The sample size targets a height of about 200 pixels. A 1000 pixel tall image gives 5,
        // so it is decoded at 200. A 150 pixel image gives 0, which is raised to 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scannedBitmap = BitmapFactory.decodeFile(photoPath, options);
        if (scannedBitmap == null) {
            return null;
        }

        // 开始解析
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rgbToYuv(scannedBitmap), scannedBitmap.getWidth(),
                scannedBitmap.getHeight(), 0, 0, scannedBitmap.getWidth(),
                scannedBitmap.getHeight(), false);
        // The luma buffer from rgbToYuv, sized to the sampled bitmap, goes through a
        // HybridBinarizer. This MultiFormatReader pass only logs its text, and a miss is caught as
        // NotFoundException.
        BinaryBitmap binaryBitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Result obj = null;
        try {
            Log.i("123content", multiFormatReader.decode(binaryBitmap1).getText());
        } catch (NotFoundException e) {
            e.printStackTrace();
        }

        // This second pass, over BitmapLuminanceSource with the UTF-8 hint, is the one whose
        // result is returned.
        com.calrero.swift.widget.zxing.decoding.BitmapLuminanceSource luminanceSource =
                new com.calrero.swift.widget.zxing.decoding.BitmapLuminanceSource(scannedBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(luminanceSource));
        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
        try {
            obj = reader.decode(binaryBitmap, hints);

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        // Null when any of the three caught exceptions was thrown, otherwise the decoded Result.
        return obj;
    }

    @Override
    protected void onResume() {
        super.onResume();

        ActionBarHelper.initActionBar(this, getActionBar(), "扫描打卡", "", null, true, false, R.layout.actionbar_default_layout);

        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.mo_scanner_preview_view))
                .getHolder();
        // If the surface survived, for example the activity was paused but not torn down, the
        // camera opens now; otherwise opening waits for surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Null formats and character set are what initCamera passes to a new CaptureHandler.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is switched off for silent and vibrate ringer modes; vibrate is still set to
        // true below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Quitting and clearing the handler lets initCamera build a new one after the camera is
        // reopened.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        com.calrero.swift.widget.zxing.camera.CameraManager.get().closeDriver();
        // Resetting the flag means the first toggle after resuming calls openLight.
        flashOn = true;
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If openDriver fails, the method returns before creating a handler, so no frames are
        // decoded until a later resume succeeds.
        try {
            com.calrero.swift.widget.zxing.camera.CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new com.calrero.swift.widget.zxing.decoding.CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps repeated callbacks from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register for a new surface instead of opening
        // the camera on one that is gone.
        hasSurface = false;

    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void drawViewfinder() {

    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Called by CaptureHandler on a successful camera decode. The decoded text travels under
        // "url" with result code 1213, the same contract handleDecodeResult uses.
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        LogUtils.debug("handleDecode -- result="
                + (rawResult == null ? "null==obj" : rawResult.toString()));
        Intent intent = new Intent();
        intent.putExtra("url", rawResult.toString());
        setResult(1213, intent);
        finish();
    }

    /**
     * A code read from a picked picture goes back like a camera scan, under "url" with 1213.
     */
    void handleDecodeResult(String text) {
        setResultAndReturn(1213, new Intent().putExtra("url", text));
    }

    private void initBeepSound() {
        // Built only once, and only when beeping is allowed. An IOException leaves beepPlayer
        // null, so playBeepAndVibrate skips the sound.
        if (playBeep && beepPlayer == null) {

            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.mo_scanner_beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // Plays at a tenth of full volume on the music stream, which the volume keys also
                // control from this screen.
                beepPlayer.setVolume(0.10f, 0.10f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        // vibrate is set to true on each resume, so this branch runs whenever handleDecode is
        // reached after onResume.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each playback lets the next start play the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    final String fixCharset(String in) {
        String out = "";
        try {
            // Text that fits ISO-8859-1 has its bytes decoded again as GB2312; for example ASCII
            // "abc" stays "abc". Other text is returned as is. If an encoding is not supported,
            // the result is the empty string.
            boolean canEncode = Charset.forName("ISO-8859-1").newEncoder()
                    .canEncode(in);
            if (canEncode == true) {
                // 是ISO-8859-1,进行转换
                out = new String(in.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", out);
            } else {
                out = in;
                Log.i("1234      stringExtra", in);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Builds a buffer of width*height*3/2 bytes, the size of a YUV 4:2:0 frame. Only the first
     * width*height bytes get luma; the rest stay zero. A 4x2 bitmap gives 12 bytes, of which the
     * first 8 are filled.
     */
    public byte[] rgbToYuv(Bitmap bitmap) {
        int mFrameWidth = bitmap.getWidth();
        int mFrameHeight = bitmap.getHeight();
        int pixels[] = new int[mFrameWidth * mFrameHeight];
        bitmap.getPixels(pixels, 0, mFrameWidth, 0, 0, mFrameWidth, mFrameHeight);

        // 只填充Y分量
        byte[] yuv = new byte[mFrameWidth * mFrameHeight * 3 / 2];

        // Pixels are read row by row, so index i*width+j lines up with the layout that
        // PlanarYUVLuminanceSource expects for its Y plane.
        for (int i = 0; i < mFrameHeight; i++) {
            for (int j = 0; j < mFrameWidth; j++) {
                int rgb = pixels[i * mFrameWidth + j];

                rgb = rgb & 0xFFFFFF;
                int b = rgb & 0xFF;
                int g = (rgb >> 8) & 0xFF;
                int r = (rgb >> 16) & 0xFF;

                // A white pixel (255,255,255) gives (56100+128)>>8=219, plus 16 is 235. A black
                // pixel gives 0+16=16. u and v are computed but not stored.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                // Clamps luma to 16..255 before it is narrowed to a byte.
                y = y < 16 ? 16 : (y > 255 ? 255 : y);

                yuv[i * mFrameWidth + j] = (byte) y;
            }
        }
        return yuv;
    }

    @Override
    public void setResultAndReturn(int resultCode, Intent intent) {
        // Sets the result only while the activity is still running; finishing the screen is left
        // to closeActivity.
        if(!isFinishing()) {
            setResult(resultCode, intent);
        }
    }

    @Override
    public void closeActivity() {
        if(!isFinishing()) {
            finish();
        }
    }

    @Override
    public void startActivityIfActive(Intent intent) {
        if(!isFinishing()) {
            startActivity(intent);
        }
    }
}
