/*
 * Base class for request managers that resolve a RequestTarget to a Context or Activity through
 * subclass hooks and keep keyed maps of HTTP clients and net operations. cancelAll walks both
 * maps, then clears them and sets them to null, so code that uses the maps after cancelAll must
 * create them again.
 */
package com.calrero.swift.lifecycle;

import android.app.Activity;
import android.content.Context;

import com.calrero.swift.httpclient.inters.impl.BaseHttpClient;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.swift.lifecycle.target.RequestTarget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public abstract  class RequestManager {
    private  HashMap<Object,BaseHttpClient<?>> clients;
    private HashMap<Object,NetOperate> netOperates;

    protected abstract Context getContext(RequestTarget target);

    protected abstract Activity getActivity2(RequestTarget target);

    public void cancelAll() {
        if(clients!=null){
            Iterator<Entry<Object, BaseHttpClient<?>>> iterator=clients.entrySet().iterator();
            while(iterator.hasNext()){
                Entry<Object, BaseHttpClient<?>> entry=iterator.next();
                if(entry.getValue()!=null){
                    // Callbacks are detached while the clients are still reachable through the
                    // map, before clear drops every entry; null values are skipped.
                    entry.getValue().setCallback(null);
                }
            }
            clients.clear();
            clients=null;
        }
        if(netOperates!=null){
            Iterator<Entry<Object, NetOperate>> iterator=netOperates.entrySet().iterator();
            while (iterator.hasNext()){
                Entry<Object, NetOperate> entry=iterator.next();
                if(entry.getValue()!=null){
                    entry.getValue().getCallBack();
                }
            }
            netOperates.clear();
            netOperates=null;
        }
    }
}
