/*
 * Turns a list of image paths into a multipart upload form, shrinking images that are too large
 * before adding them. buildForm runs from the constructor and handles each readable path in one of
 * three ways. It attaches a small original file unchanged. Otherwise it decodes the image,
 * downsampled when over the pixel limit, and re-encodes it as JPEG. The result goes to a new file
 * under BaseHttpClient.CAMERA_PATH when external storage has room, or stays in memory as a byte
 * array otherwise. Each image is followed by suffix, width and height fields, compressed copies on
 * disk are collected in tempFiles, and any exception marks the form dirty instead of propagating.
 */
package com.calrero.swift.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.calrero.swift.httpclient.inters.impl.BaseHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUploadItem {
    /**显示、裁切的最大宽度*/
    private final float maxWidth = 720;
    /**显示、裁切的最大高度*/
    private final float maxHeight = 1080;
    /**
     * 1 MiB, or 1048576 bytes, compared against File.length() both to pick small images and to
     * choose the JPEG quality.
     */
    private final double maxFileSize = 1 * 1024 * 1024;
    /**
     * 777600 pixels, the area of a 720x1080 frame, but used as a count. A 1000x700 image (700000
     * pixels) is under it even though it is wider than maxWidth.
     */
    private final double maxPixels = 720 * 1080;
    MultipartEntity formBuilder;

    private String[] imagePaths;
    /**
     * Paths of the compressed copies that buildForm wrote to disk; originals and in-memory results
     * are not listed.
     */
    final List<String> tempFiles = new ArrayList<String>();

    public ImageUploadItem(String[] imagePaths) {
        super();
        this.imagePaths = imagePaths;
        // The form is complete once the constructor returns; getFormBuilder only hands back the
        // result.
        buildForm();
    }

    public List<String> getTempFiles() {
        return tempFiles;
    }

    public MultipartEntity getFormBuilder() {
        return formBuilder;
    }

    protected void buildForm() {
        try {
            // Created before the loop, so the catch block has an entity to mark dirty when a later
            // step fails.
            formBuilder = new MultipartEntity();
            // suffix=jpg&width=800&height=600&img=[文件对象][二进制内容]
            for (int i = 0; imagePaths != null && i < imagePaths.length; i++) {
                String imagefile = imagePaths[i];
                // Blank entries and paths that are not regular files are skipped without adding
                // any field, so the form can hold fewer images than there are paths.
                if (StringUtils.isBlank(imagefile)) {
                    continue;
                }
                File file = new File(imagefile);
                if (!file.isFile()) {
                    continue;
                }
                // These are the bounds of the original file, kept only for small images, which are
                // uploaded unchanged.
                int[] imageSize = getImageSize(imagefile);
                boolean isFile = false;
                byte[] imageInDiskBytes = null;
                String compressedPath = null;

                if (isSmallImage(file)) {
                    // 小图片直接上传
                    isFile = true;
                } else {
                    // Needs more than 10 MiB free on external storage. An unmounted card counts as
                    // no room and sends the image down the in-memory path.
                    boolean enough = hasEnoughFreeSpace(10 * 1024 * 1024);
                    if (enough) {
                        compressedPath = compressToFile(file);
                        file = new File(compressedPath);
                        // Recorded as soon as the copy exists, so callers can reach it through
                        // getTempFiles.
                        tempFiles.add(compressedPath);
                        imageSize = getImageSize(compressedPath);
                        isFile = true;
                    } else {
                        // 没有足够空间把压缩的余下文件存本地，直接走内存操作
                        imageInDiskBytes = compressToBytes(file);
                        // Width and height are read back from the encoded bytes, so they report
                        // the downsampled size, not the original one.
                        imageSize = getImageSize(imageInDiskBytes);
                    }
                }
                if (isFile) {
                    formBuilder.addFile("img", file, "image/jpg");
                } else {
                    // The in-memory part is named from the current millisecond count.
                    formBuilder.addFilePart("img", System.currentTimeMillis() + ".jpg",
                            imageInDiskBytes);
                }
                formBuilder.addFormField("suffix", "jpg");
                formBuilder.addFormField("width", imageSize[0] + "");
                // The extra flag is true only in the iteration for the last index of imagePaths.
                formBuilder.addFormField("height", imageSize[1] + "", i == imagePaths.length - 1);

            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, out-of-memory errors while decoding included, keeps the parts already
            // added and sets the dirty flag for the caller to check.
            formBuilder.setDirty(true);
        }
    }

    /**
     * 判断有足够磁盘空间
     *
     * @param requiredStorage
     * @return
     */
    public boolean hasEnoughFreeSpace(long requiredStorage) {
        boolean enough = false;
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return enough;
        }

        File sdcardDir = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdcardDir.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getFreeBlocks();
        // Free space is the free block count times the block size. For example, 2000 free blocks
        // of 4096 bytes give 8192000, which is below a 10 MiB request of 10485760, so the result
        // is false.
        if ((blockCount * blockSize) > requiredStorage) {
            enough = true;
        }
        return enough;
    }

    private boolean isSmallImage(File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode reads width and height from the header without allocating pixels.
        opts.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), opts);
        boolean isLowPix = false;
        int outHeight = opts.outHeight;
        int outWidth = opts.outWidth;

        int imagePixs = outHeight * outWidth;
        long fileLen = file.length();
        // Both limits must hold. A 500 KB file at 800x600 (480000 pixels) is small, while the same
        // size at 1000x800 (800000 pixels) is compressed.
        if (fileLen < maxFileSize && imagePixs < maxPixels) {
            isLowPix = true;
        }

        return isLowPix;
    }

    private String compressToFile(File file) {
        long start = System.currentTimeMillis();
        String file224 = null;
        try {
            Bitmap bitmap = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), opts);
            int outHeight = opts.outHeight;
            int outWidth = opts.outWidth;
            int imagePixs = outHeight * outWidth;
            // Only images above maxPixels are downsampled; smaller ones decode at full size.
            if (imagePixs > maxPixels) {
                bitmap = decodeSampledBitmap(file.getAbsolutePath());
            } else {
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
            }
            long fileLen = file.length();
            // Quality is 40 for files over 1 MiB and 60 otherwise. A file reaches this point only
            // after failing isSmallImage on size, pixel count, or both.
            if (fileLen > maxFileSize) {
                file224 = saveBitmapToFile(bitmap, 40);
            } else {
                file224 = saveBitmapToFile(bitmap, 60);
            }
        } catch (Throwable e1) {
            Log.e("NewUploadImageItemForFramework", e1.getMessage());
        }
        long end = System.currentTimeMillis();
        Log.d("NewUploadImageItemForFramework",
                "compressInLocal()  time =  " + ((end - start) / 1000f) + " s");
        return file224;
    }

    /**
     * Makes the same decode and quality choices as compressToFile but keeps the JPEG in memory.
     * Returns null if decoding or encoding throws.
     */
    private byte[] compressToBytes(File file) {
        byte[] bitmapByte = null;
        long start = System.currentTimeMillis();
        try {
            Bitmap bitmap = null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), opts);
            int outHeight = opts.outHeight;
            int outWidth = opts.outWidth;
            int imagePixs = outHeight * outWidth;
            if (imagePixs > maxPixels) {
                bitmap = decodeSampledBitmap(file.getAbsolutePath());
            } else {
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
            }
            long fileLen = file.length();
            if (fileLen > maxFileSize) {
                bitmapByte = bitmapToBytes(bitmap, 40);
            } else {
                bitmapByte = bitmapToBytes(bitmap, 60);
            }
        } catch (Throwable e1) {
            Log.e("NewUploadImageItemForFramework", e1.getMessage());
        }
        long end = System.currentTimeMillis();
        Log.d("NewUploadImageItemForFramework",
                "compressInMemory()  time =  " + ((end - start) / 1000f) + " s");
        return bitmapByte;
    }

    private String saveBitmapToFile(Bitmap bitmap, int comp) {
        long start = System.currentTimeMillis();
        String filePath = null;
        try {
            final File desScrFile = new File(BaseHttpClient.CAMERA_PATH);
            if (!desScrFile.exists()) {
                desScrFile.mkdirs();
            }
            // The output file is named from the current millisecond count with a .jpg suffix,
            // inside a directory created above if it was absent.
            File compressFile = new File(BaseHttpClient.CAMERA_PATH, "/" + System.currentTimeMillis() + ".jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(compressFile));
            // Set only after compress returns, so the finally block deletes a partly written file
            // when compression throws. That exception still reaches the outer catch, and the
            // method returns null.
            boolean written = false;
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, comp, bos);
                written = true;
            } finally {
                bos.close();
                if (!written) {
                    compressFile.delete();
                }
            }
            filePath = compressFile.getPath();
            Log.d("NewUploadImageItemForFramework",
                    "BitmapToFile()  file size =  " + (compressFile.length() / 1024f / 1024f) + " m");
        } catch (Throwable e1) {
            Log.e("NewUploadImageItemForFramework", e1.getMessage());
        }
        long end = System.currentTimeMillis();
        Log.d("NewUploadImageItemForFramework",
                "BitmapToFile()  time =  " + ((end - start) / 1000f) + " s");
        return filePath;
    }

    private Bitmap decodeSampledBitmap(String filePath) {
        long start = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);

        // Calculate inSampleSize
        int w = options.outWidth;
        int h = options.outHeight;

        int sampleSize = 1;
        // Divides the longer side by its limit and truncates. For example, 3000x2000 gives
        // 3000/720 = 4.16, so 4. Square images use the width limit.
        if (w >= h && w > maxWidth) {
            sampleSize = (int) (options.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            sampleSize = (int) (options.outHeight / maxHeight);
        }
        // Very wide or very tall images keep more detail. With a long side under 20000 they decode
        // unsampled, so 6000x1000 gets sampleSize 1. Longer ones get a quarter of the computed
        // value, so 40000x1000 gives 40000/720 = 55, shifted right by 2 to 13.
        if (isExtremeAspectRatio(w, h)) {
            if ((w > h && w < 20000) // width line
                    || (h > w && h < 20000)) // height line
            {
                sampleSize = 1;
            } else {
                sampleSize = sampleSize >> 2;
            }
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }

        Bitmap targetBitmap;
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // RGB_565 stores two bytes per pixel instead of four, halving the decoded bitmap's memory,
        // but it keeps no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        targetBitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);

        Log.d("NewUploadImageItemForFramework", "getSampleImage()  in sample size =  " + sampleSize);
        Log.d("NewUploadImageItemForFramework",
                "getSampleImage()  file size =  " + (new File(filePath).length() / 1024f / 1024f)
                        + " m");
        Log.d("NewUploadImageItemForFramework",
                "getSampleImage()  pix size =  " + (targetBitmap.getByteCount() / 1024f / 1024f)
                        + " m");

        long end = System.currentTimeMillis();
        Log.d("NewUploadImageItemForFramework",
                "getSampleImage()  time =  " + ((end - start) / 1000f) + " s");
        return targetBitmap;
    }

    private byte[] bitmapToBytes(Bitmap bitmap, int comp) {
        long start = System.currentTimeMillis();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality value runs from 0 to 100, and the whole encoded image is held in the
        // returned array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, comp, baos);
        long end = System.currentTimeMillis();
        Log.d("NewUploadImageItemForFramework",
                "Bitmap2Bytes()  time =  " + ((end - start) / 1000f) + " s");
        return baos.toByteArray();
    }

    private boolean isExtremeAspectRatio(int w, int h) {
        // The ratio is width over height, and a value above 2 or below 0.5 counts as extreme. So
        // 2100x1000 (2.1) qualifies, while 2000x1000 (exactly 2) does not.
        float r = (float) w / (float) h;
        return r > 2 || r < 0.5f;
    }

    /**
     * 获得图片的大小
     *
     * @param imageUrl
     * @return
     */
    private int[] getImageSize(String imageUrl) {
        // Defaults to {0, 0}, which the caller gets for a missing path or a decode error.
        int[] size = new int[2];
        try {
            File file = new File(imageUrl);
            if (file.isFile()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;

                NBSBitmapFactoryInstrumentation.decodeFile(imageUrl, opts);

                size[0] = opts.outWidth;
                size[1] = opts.outHeight;
            }
        } catch (Throwable e1) {
            Log.e("NewUploadImageItemForFramework", e1.getMessage());
        }
        return size;
    }

    /**
     * Does the same bounds-only read over encoded bytes. A null input, as when compressToBytes
     * failed, yields {0, 0}.
     */
    private int[] getImageSize(byte[] data) {
        int[] size = new int[2];
        if (data != null) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, opts);

                size[0] = opts.outWidth;
                size[1] = opts.outHeight;
            } catch (Exception e) {
                Log.e("NewUploadImageItemForFramework", e.getMessage());
            }
        }
        return size;
    }

}
