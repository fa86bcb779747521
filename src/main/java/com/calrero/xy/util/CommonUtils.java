/*
 * Stateless helpers for hex-dumping bytes, checking email strings, testing connectivity, lenient
 * integer parsing, JPEG-compressing bitmaps, percent-encoding URL paths, dp conversion and
 * file-name extraction. The path encoder is the only multi-step routine. encodeUrl splits the path
 * on slashes and walks each segment's percent signs. It hands the text between them to
 * appendEncoded, which uses indexOfAny to keep delimiter characters out of URLEncoder. The other
 * methods are independent small checks or conversions.
 */
package com.calrero.xy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * 共用工具类
 * 
 */
public class CommonUtils {

    public static final Pattern EMAIL_PATTERN = Pattern
            .compile("^(\\S)+@(\\S)+(\\.)+(\\S)+$");

    private final static String TAG = CommonUtils.class.getSimpleName();

    /**
     * Checks if the provided string is a valid email
     * 
     * @param email
     *            the string that you want to check against
     * @return true if the string is a valid email, check if it contains @, etc.
     */
    public static boolean isEmail(final CharSequence email) {
        // Uses matches(), so the whole text must fit the pattern, not just a substring of it.
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * 
     * @param data
     *            byte 数组
     * @return
     */
    public static String toHexString(byte[] data) {
        // Hex-encodes the whole array. data.length is read before toHexRange's null check, so a
        // null array throws here instead of returning "null".
        return toHexRange(data, 0, data.length);
    }

    /**
     * 
     * @param data
     *            byte 数组
     * @param pos
     *            开始位置
     * @param len
     *            长度
     * @return
     */
    public static String toHexRange(byte data[], int pos, int len) {
        // Null input yields the literal text "null" rather than an exception.
        if (data == null)
            return "null";

        // len becomes the exclusive end index and is clamped to the array size, so an over-long
        // range is cut short silently. For example, pos 2 and len 10 on a 5-byte array read
        // indices 2 to 4.
        len += pos;
        if (len > data.length)
            len = data.length;
        StringBuilder sb = new StringBuilder();
        for (int i = pos; i < len; i++) {
            // Each byte becomes two lowercase digits, high nibble first. Masking with 0xF0 before
            // the unsigned shift avoids sign extension, so byte -1 gives "ff" and byte 10 gives
            // "0a".
            sb.append(HEX_DIGITS[(data[i] & 0xF0) >>> 4]);
            sb.append(HEX_DIGITS[data[i] & 0xF]);
        }
        return sb.toString();
    }

    /**
     * Lowercase digit table indexed by nibble value 0 to 15.
     */
    private static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Hex-encodes the string's UTF-8 bytes at two digits per byte, so "é", which is two UTF-8
     * bytes, gives four digits.
     */
    public static String toHexUtf8(String str) {
        if (str == null)
            return "null";
        return toHexString(str.getBytes(java.nio.charset.Charset.forName("UTF-8")));
    }

    /**
     * 网络连接状态
     * 
     * @param context
     * @return 是否有网络
     */
    public static boolean isNetworkConnected(Context context) {
        // Any exception while querying the connectivity service, such as a SecurityException when
        // the network-state permission is absent, is swallowed and reported as no network.
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo net = cm.getActiveNetworkInfo();
                // Returns true only when an active network exists, reports itself connected, and
                // its state is CONNECTED; all three checks must pass.
                if (net != null && net.isConnected()) {
                    NetworkInfo.State state = net.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Parses the text as a long in the given radix and narrows it to int, so out-of-range values
     * wrap instead of failing: "4294967297" in radix 10 gives 1. Null input or any
     * NumberFormatException, including blank text after trimming, returns defaultValue.
     */
    public static int parseIntOrDefault(int radix, String str,
            final int defaultValue) {
        int result = defaultValue;
        try {
            if (str != null)
                result = (int) Long.parseLong(str.trim(), radix);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * Defaults to 0, so a failed parse cannot be told apart from a real 0.
     */
    public static int parseIntRadix(int radix, String str) {
        return parseIntOrDefault(radix, str, 0);
    }

    public static int parseDecimal(String str) {
        return parseIntRadix(10, str);
    }

    /**
     * Returns JPEG bytes at quality 100. It returns null for a null bitmap or when an IOException
     * occurs during flush or close.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG; // jpg

            int quality = 100;// 压缩质量为100%
            // Presizes the buffer at four bytes per pixel, so a 100x100 bitmap reserves 40000
            // bytes and JPEG output normally fits without the buffer growing.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(size);
            try {
                bitmap.compress(format, quality, stream);
                stream.flush();
                stream.close();
                // toByteArray still works after close, because closing a ByteArrayOutputStream has
                // no effect.
                return stream.toByteArray();
            } catch (IOException e) {
                Log.w(TAG, "unable to compress bitmap to png data");
            }
        }
        return null;
    }

    /**
     * Percent-encodes a URL's path using UTF-8; encodeUrl describes how segments and existing
     * escapes are handled.
     */
    public static String encodeUtf8(final String s) {
        return encodeUrl(s, "utf-8");
    }

    /**
     * 编码url的路径部分：已有的合法%转义保留，其余的%编码为%25，
     * 分隔符原样保留（空格编码为%20）。编码失败时返回原url。
     * 
     */
    @SuppressWarnings("unused")
    public static String encodeUrl(final String path, final String enc) {
        if (path == null) {
            return null;
        }
        String res = path;
        try {
            // The scheme and "://" are copied verbatim. Everything after them is split on '/'.
            int start = path.indexOf("://");
            String pre = path.substring(start + 3);
            String[] strs = pre.split("\\/");
            StringBuilder sb = new StringBuilder(path.substring(0, start + 3));
            // start append contains host/
            sb.append(strs[0]);
            sb.append('/');
            // Rebuilds the path one segment at a time. Empty segments from doubled slashes in the
            // middle stay as empty strings and keep their slashes.
            for (int i = 1; i < strs.length; i++) {
                final String str = strs[i];
                int index = str.indexOf('%');
                // A segment with no % goes straight to appendEncoded.
                if (index == -1) {
                    appendEncoded(sb, str, enc);
                } else {
                    // conver the invalide % char and valid % char
                    int begin = 0;
                    // Each % is handled in turn. The text before it is encoded, then the % is
                    // either kept as part of a valid two-hex-digit escape or written as %25. begin
                    // moves past what was consumed, and index jumps to the next % at or after
                    // begin.
                    while (index != -1) {
                        // append the normal char
                        appendEncoded(sb, str.substring(begin, index), enc);
                        // the index is the last char
                        if (index == str.length() - 1) {
                            // A % at the end of a segment has no digits after it, so it becomes
                            // %25 and ends the loop: "a%" gives "a%25".
                            sb.append("%25");
                            begin = str.length();
                            index = -1;
                        }
                        // % + at least two chars
                        else if (index < str.length() - 2) {
                            // At least two characters follow the %, so both can be checked.
                            char a = str.charAt(index + 1);
                            // Two percent signs in a row are consumed together and written as one
                            // %25, so "%%41" gives "%2541".
                            if (a == '%') {
                                sb.append("%25");
                                begin = index + 2;
                                index = str.indexOf('%', begin);
                            }
                            // the first char after % is not a hex digit
                            else if (!((a >= '0' && a <= '9')
                                    || (a >= 'A' && a <= 'F') || (a >= 'a' && a <= 'f'))) {
                                // A % followed by a non-hex character becomes %25, and only the %
                                // is consumed. The next character is encoded with the text after
                                // it, so "%zz" gives "%25zz".
                                sb.append("%25");
                                begin = index + 1;
                                index = str.indexOf('%', begin);
                            }
                            // the first char after % is a hex digit
                            else {
                                // The first character is hex, so the second decides: "%4z" gives
                                // "%254z".
                                char b = str.charAt(index + 2);
                                if (!((b >= '0' && b <= '9')
                                        || (b >= 'A' && b <= 'F') || (b >= 'a' && b <= 'f'))) {
                                    sb.append("%25");
                                    begin = index + 1;
                                    index = str.indexOf('%', begin);
                                }
                                // both chars after % are hex digits, keep the escape
                                else {
                                    // A valid escape such as "%2F" is copied as-is, in its
                                    // original case, so already-encoded text is not encoded twice.
                                    sb.append(str.substring(index, index + 3));
                                    begin = index + 3;
                                    index = str.indexOf('%', begin);
                                }
                            }
                        }
                        // the index is the last second, % + one char
                        else {
                            // Exactly one character follows the %, which is too few for an escape:
                            // "a%4" gives "a%254".
                            sb.append("%25");
                            begin = index + 1;
                            index = str.indexOf('%', begin);
                        }
                    }
                    // the end
                    appendEncoded(sb, str.substring(begin), enc);
                }
                // Slashes are re-inserted only between segments.
                if (i < strs.length - 1) {
                    sb.append('/');

                }
            }
            res = sb.toString();
        } catch (UnsupportedEncodingException e) {
        }
        return res;
    }

    /**
     * Returns the smallest index at or after offset of any character in chars, or -1 if none
     * occurs. Integer.MAX_VALUE marks "not found yet". For example, "a=b&c" with "?&=" from offset
     * 0 gives 1.
     */
    private static int indexOfAny(String string, String chars, int offset) {
        int charsLength = chars.length();
        int index = Integer.MAX_VALUE;
        for (int i = 0; i < charsLength; i++) {
            int tempIndex = string.indexOf(chars.charAt(i), offset);
            if (tempIndex != -1) {
                index = Math.min(index, tempIndex);
            }
        }

        if (index == Integer.MAX_VALUE) {
            index = -1;
        }
        return index;
    }

    private static void appendEncoded(StringBuilder buf, String part,
            String enc) throws UnsupportedEncodingException {
        // These characters are copied through rather than passed to URLEncoder, which would
        // percent-encode them. A space is the exception and is written as %20, since URLEncoder
        // would turn it into '+'.
        String delimiters = "?&=:,()+ ";
        int index = indexOfAny(part, delimiters, 0);
        if (index == -1) {
            buf.append(URLEncoder.encode(part, enc));
        } else {
            int start = 0;
            while (index != -1) {
                // Text between delimiters goes through URLEncoder. For example, the part "a b=c"
                // gives "a%20b=c".
                buf.append(URLEncoder.encode(part.substring(start, index), enc));
                char c = part.charAt(index);
                if (c == ' ') {
                    buf.append("%20");
                } else {
                    buf.append(c);
                }
                start = index + 1;
                index = indexOfAny(part, delimiters, start);

            }
            buf.append(URLEncoder.encode(part.substring(start), enc));
        }
    }

    /** 将dip或dp值转换为px值，保证尺寸大小不变 */
    public static int dipToPx(Context context, int dipValue) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        // applyDimension multiplies by the display density for DIP units, and the cast truncates:
        // 3 dp at density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, displayMetrics);
    }

    /**
     * Returns the last path component after stripping one trailing slash. "/a/b/" gives "b", "b"
     * gives "b", and "" or "/" gives "". It splits on File.separatorChar, which is '/' on Android,
     * and a null uri throws on length().
     */
    public static String getFileName(String uri) {
        if (uri.length() < 1 || "/".equals(uri)) {
            return "";
        }

        if (uri.endsWith("/")) {
            uri = uri.substring(0, uri.length() - 1);
        }

        int index = uri.lastIndexOf(File.separatorChar);
        if (index != -1) {
            uri = uri.substring(index + 1);
        }
        return uri;
    }

    /**
     * 判断当前是否有sd卡（内存卡）
     */
    public static boolean isSdCardMounted() {
        // Only the read-write mounted state counts, so read-only media returns false.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
