package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the NetworkBench (Tingyun) APM event tracing hooks that wrap click, item-click and
 * page listeners. The app only reports to the APM service through them, so they do nothing here.
 */
public class NBSEventTraceEngine {

	public static void onClickEventEnter(View view, Object listener) {
	}

	public static void onClickEventExit() {
	}

	public static void onItemClickEnter(View view, int position, Object listener) {
	}

	public static void onItemClickExit() {
	}

	public static void onPageSelectedEnter(int position, Object listener) {
	}

	public static void onPageSelectedExit() {
	}
}
