// Plain stand-in for the scanner's camera driver (com.calrero.swift.widget.zxing.camera): the camera
// is a device that can't be had here. It keeps whether the driver is open and the torch on; no
// preview frames arrive, so the camera never decodes a code (a picked picture still does, see
// CaptureActivity).
package com.calrero.swift.widget.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager cameraManager;

    private SurfaceHolder holder;
    private boolean torchOn;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        this.holder = holder;
    }

    public void closeDriver() {
        holder = null;
        torchOn = false;
    }

    public void openLight() {
        torchOn = true;
    }

    public void closeLight() {
        torchOn = false;
    }
}
