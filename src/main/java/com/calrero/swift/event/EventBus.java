package com.calrero.swift.event;

/**
 * The app's name for the event bus: every name hands on to greenrobot EventBus 2.4's default
 * instance, so events posted under one name reach subscribers registered under another.
 * Subscribers use that library's onEventMainThread(T) methods.
 */
public class EventBus {

    public static String TAG = de.greenrobot.event.EventBus.TAG;

    public static de.greenrobot.event.EventBus getDefault() {
        return de.greenrobot.event.EventBus.getDefault();
    }

    public static de.greenrobot.event.EventBus getInstance() {
        return getDefault();
    }
}
