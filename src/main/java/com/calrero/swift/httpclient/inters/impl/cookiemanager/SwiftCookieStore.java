/*
 * Keeps HTTP cookies in a ConcurrentHashMap keyed by cookie name and mirrors each one to a private
 * file named "cookie_" plus that name in the app's files directory. The single instance reloads
 * those files when it is built and drops the expired ones. Set-Cookie header values go through
 * SwiftCookie.parse, and each parsed cookie is either stored and written to disk or, if expired,
 * removed along with its file. For outgoing requests, every unexpired cookie is joined into one
 * "Cookie" header. Changes and header building synchronize on mLocker, while getCookieValue reads
 * the map without it.
 */
package com.calrero.swift.httpclient.inters.impl.cookiemanager;

import android.content.Context;
import android.text.TextUtils;

import com.calrero.swift.application.SwiftApplication;
import com.calrero.swift.d.f;
import com.calrero.swift.d.h;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>描述：cookie 存储器，cookie 缓存在内存中，并以文件形式保存在本地</p>
 */
public class SwiftCookieStore {
    /**
     * Key looked up in the response header map by addCookies; its value gets the prefix
     * "Set-Cookie:" before parsing.
     */
    public static final String SET_COOKIE = "Set-Cookie";
    /**
     * Key of the only entry in the map that getCookieHeader returns.
     */
    public static final String COOKIE = "Cookie";
    /**
     * In addCookies each "#" in the header value becomes the two-character text ";," before
     * parsing, so "a=1#b=2" turns into "a=1;,b=2".
     */
    public static final String COOKIE_SPLIT = "#";
    public static final String DELIMITERS = ";,";

    private final CookieFilter mFilter;

    // 缓存所有cookie
    private final ConcurrentHashMap<String, SwiftCookie> mCookies;

    /**
     * Application context, so the singleton does not keep an activity alive; every file read and
     * write goes through it.
     */
    private final Context mContext;

    // 过滤条件
    private static final String COOKIE_NAME_PREFIX = "cookie_";
    /**
     * The same encoding is used to write cookie files in saveCookieFile and to read them back in
     * getFileCookie.
     */
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Monitor shared by every method that changes the map or the files; the array is zero length
     * because it only serves as a lock. Java monitors are reentrant, so addCookies can call
     * addCookie and saveCookieFile while it already holds the lock.
     */
    private byte[] mLocker = new byte[0];

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_STORE = "names";

    /**
     * Holder idiom: the JVM runs class initialization once, on the first getInstance call, so the
     * store is built lazily and only one exists.
     */
    private static class SingletonHolder {
        private static SwiftCookieStore instance = new SwiftCookieStore(SwiftApplication.a());
    }

    /**
     * 单例，application的context
     *
     * @return
     */
    public static SwiftCookieStore getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Each file whose name starts with cookie_ is read back into one SwiftCookie keyed by its own
     * name, and files that give no cookie are skipped. After that, clearExpired removes expired
     * entries from both the map and the disk.
     */
    private SwiftCookieStore(Context context) {
        mContext = context.getApplicationContext();
        mCookies = new ConcurrentHashMap<String, SwiftCookie>();
        // 本地缓存读取以cookie_开始的cookie文件
        File dir = mContext.getFilesDir();
        if (dir.isDirectory()) {
            File[] cookies = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith(COOKIE_NAME_PREFIX);
                }
            });
            for (File cookie : cookies) {
                SwiftCookie c = getFileCookie(cookie);
                if (c != null) {
                    mCookies.put(c.getName(), c);
                }
            }
            // 清除过期cookies
            clearExpired();
        }

        mFilter = new SimpleCookieFilterImpl();
    }

    /**
     * 添加新的cookies列表
     *
     * @param headers 添加到list中存在缓存中
     */
    public void addCookies(Map<String, String> headers) {
        // Returns with nothing stored when h.a(headers) is true or there is no Set-Cookie entry.
        if (h.a(headers))
            return;

        if (!headers.containsKey(SET_COOKIE))
            return;

        synchronized (mLocker) {
            // 将分隔符#替换为;,后再解析
            String c = "Set-Cookie:" + headers.get(SET_COOKIE);
            // Example: the value "a=1#b=2" gives "Set-Cookie:a=1;,b=2", which SwiftCookie.parse
            // splits into two cookies.
            c = c.replace(COOKIE_SPLIT, DELIMITERS);
            List<SwiftCookie> cookies = SwiftCookie.parse(c);
            // 添加符合条件字段到本地缓存
            for (SwiftCookie cookie : cookies) {
                addCookie(cookie);
            }
            filter();
        }
    }

    private void filter() {
    }

    /**
     * 添加新的cookies列表，保存到文本本地缓存中
     *
     * @param cookie
     */
    public void addCookie(SwiftCookie cookie) {
        // The key is the name alone, so a new cookie with an existing name replaces the old one in
        // both the map and its file. An expired cookie passed in here acts as a delete.
        synchronized (mLocker) {
            String key = cookie.getName();
            if (!cookie.hasExpired()) {
                mCookies.put(key, cookie);
                saveCookieFile(cookie);
            } else {
                mCookies.remove(key);
                delCookieFile(key);
            }
        }
    }


    /**
     * 生成Cookie字符列表
     *
     * @return
     */
    public List<String> getCookiesString() {
        List<String> cs = new ArrayList<String>();
        // 清除过期cookies
        clearExpired();
        // The order follows ConcurrentHashMap iteration, not the order in which cookies were
        // added.
        for (SwiftCookie c : mCookies.values()) {
            cs.add(c.toCookieString());
        }

        return cs;
    }

    /**
     * 解析cookies字符串，生成cookie键值对，用于http请求头文件生成
     *
     * @return
     */
    public Map<String, String> getCookieHeader() {
        // Stays null, not an empty map, when no cookie string is produced, so callers must check
        // for null.
        Map<String, String> map = null;

        synchronized (mLocker) {
            String cookieStr = produceCookieString();
            if (!TextUtils.isEmpty(cookieStr)) {
                map = new HashMap<String, String>();
                map.put(COOKIE, produceCookieString());
            }
        }

        return map;
    }

    /**
     * 生成请求的cookie字符串
     *
     * @return
     */
    public String produceCookieString() {
        int index = 0;
        StringBuffer sb = new StringBuffer();
        synchronized (mLocker) {
            if (!h.a(mCookies)) {
                for (String str : getCookiesString()) {
                    // index++ > 0 is false only for the first string, so the separator falls only
                    // between items: ["a=1","b=2"] gives "a=1 ; b=2".
                    if (index++ > 0) {
                        sb.append(" ; ");
                    }
                    sb.append(str);
                }
            }
        }

        return sb.toString();
    }

    /**
     * 清除cookies
     */
    public void clear() {
        synchronized (mLocker) {
            File dir = mContext.getFilesDir();
            if (dir.isDirectory()) {
                // Deletes every cookie_ file on disk, including any that are not in the map, and
                // then empties the map.
                File[] cookies = dir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        return filename.startsWith(COOKIE_NAME_PREFIX);
                    }
                });
                for (File cookie : cookies) {
                    cookie.delete();
                }
            }

            mCookies.clear();
        }
    }

    /**
     * 清除过期cookies，这里只根据时间来判断
     */
    public boolean clearExpired() {
        boolean cleared = false;
        synchronized (mLocker) {
            // A ConcurrentHashMap iterator is weakly consistent, so removing entries during this
            // loop does not throw ConcurrentModificationException.
            for (Map.Entry<String, SwiftCookie> entry : mCookies.entrySet()) {
                String name = entry.getKey();
                SwiftCookie c = entry.getValue();
                if (c != null && c.hasExpired()) {
                    mCookies.remove(name);
                    delCookieFile(name);

                    cleared = true;
                }
            }
        }

        return cleared;
    }

    /**
     * 解析cookie缓存中的字符串为对象
     *
     * @param str
     * @return
     */
    private SwiftCookie parseCookie(String str) {
        SwiftCookie cookie = null;

        if (!TextUtils.isEmpty(str)) {
            List<SwiftCookie> cs = SwiftCookie.parse(str);
            // Only the first parsed cookie is kept, because each file holds the toCookieString of
            // a single cookie.
            if (!f.a(cs)){
                cookie = cs.get(0);
            }
        }

        return cookie;
    }

    /**
     * 保存cookie信息到本地缓存
     *
     * @param cookie
     */
    private void saveCookieFile(SwiftCookie cookie) {
        synchronized (mLocker) {
            FileOutputStream outputStream = null;
            // Write errors are caught and dropped, and the cookie stays in the map even when its
            // file could not be written.
            try {
                // Name "sid" gives the file "cookie_sid". MODE_PRIVATE replaces any earlier file
                // of that name, so the file always holds the latest version of the cookie.
                String filename = COOKIE_NAME_PREFIX + cookie.getName();
                outputStream = mContext.openFileOutput(filename, Context.MODE_PRIVATE);
                outputStream.write(cookie.toCookieString().getBytes(CHARSET_NAME));
            } catch (Exception e) {
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * 删除cookie本地缓存文件
     *
     * @param name
     */
    private void delCookieFile(String name) {
        // An empty name is ignored. getFileStreamPath resolves to the same files directory that
        // openFileOutput writes into.
        if (!TextUtils.isEmpty(name)) {
            synchronized (mLocker) {
                try {
                    File file = mContext.getFileStreamPath(COOKIE_NAME_PREFIX + name);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 查找cookie缓存为对象
     *
     * @param file
     * @return
     */
    private SwiftCookie getFileCookie(File file) {
        String cookieString = null;

        FileInputStream inputStream = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Opening by bare name works because the file came from the getFilesDir listing in the
            // constructor.
            inputStream = mContext.openFileInput(file.getName());

            // Reads in 100-byte chunks until read returns -1, so files of any length are read in
            // full.
            byte[] buffer = new byte[100];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            cookieString = outputStream.toString(CHARSET_NAME);
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        // An empty or unreadable file yields null, which the constructor skips.
        return !TextUtils.isEmpty(cookieString) ? parseCookie(cookieString) : null;
    }

    /**
     * 获取得到的cookies中的通过key查询对应的value的方法
     *
     * @param key
     * @return
     */
    public String getCookieValue(String key) {
        // Matching ignores case, so "SID" finds "sid". If two names differ only in case, the first
        // one in iteration order wins. Returns null for an empty key or when nothing matches.
        if (!TextUtils.isEmpty(key)) {
            for (Map.Entry<String, SwiftCookie> entry : mCookies.entrySet()) {
                String name = entry.getKey();
                if (name.equalsIgnoreCase(key)) {
                    SwiftCookie c = entry.getValue();
                    if (c != null) {
                        return c.getValue();
                    }
                }
            }
        }

        return null;
    }
}
