/*
 * Static proxy helpers: isReady reports false whenever no instance is held, and the other two read
 * the platform's default proxy host and port.
 */
package com.calrero.xy.update;

import android.net.Proxy;
import android.text.TextUtils;

import org.apache.http.HttpHost;

public class ProxyHelper {
   private boolean ready = false;
   private static ProxyHelper instance;
   public static boolean isReady() {
      return instance == null ? false : instance.ready;
   }


   public static boolean hasSystemProxy() {
      return !TextUtils.isEmpty(Proxy.getDefaultHost());
   }

   public static HttpHost getSystemProxy() {
      return new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort());
   }
}
