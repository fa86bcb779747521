package com.calrero.swift.application;

import android.app.Application;

/**
 * The library's view of the one application object: the network code reaches its Context here.
 */
public class SwiftApplication extends Application {

    private static SwiftApplication instance;

    public static SwiftApplication getInstance() {
        return instance;
    }

    public static SwiftApplication a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
