/*
 * Each method passes its arguments unchanged to BitmapFactory's matching overload.
 */
package com.networkbench.agent.impl.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the NetworkBench (Tingyun) APM wrapper around BitmapFactory: it decodes unmeasured.
 */
public class NBSBitmapFactoryInstrumentation {

	public static Bitmap decodeFile(String pathName) {
		return BitmapFactory.decodeFile(pathName);
	}

	public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
		return BitmapFactory.decodeFile(pathName, opts);
	}

	public static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options opts) {
		return BitmapFactory.decodeByteArray(data, offset, length, opts);
	}
}
