/*
 * Shows an error DialogFragment for each ThrowableFailureEvent. HoneycombManagerFragment registers
 * with the bus from the static config while resumed, logs the event through logError, dismisses
 * any dialog already shown under the shared tag, then shows what config.prepareErrorFragment
 * builds. config must be assigned before a fragment resumes, since it is dereferenced without a
 * null check.
 */
package com.calrero.swift.event.util;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.calrero.swift.event.EventBus;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Manages DialogFragments to inform users about errors.
 * 管理用户错误信息的DialogFragments
 */
public class ErrorDialogManager {

    public static ErrorDialogFragmentFactory<?> config;

    protected static void logError(ThrowableFailureEvent event) {
        if (config.dialogConfig.logExceptions) {
            // Falls back to EventBus.TAG when no logging tag is configured.
            Log.i(config.dialogConfig.tagForLoggingExceptions != null ? config.dialogConfig.tagForLoggingExceptions : EventBus.TAG, "Error dialog manager received exception", event.throwable);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @NBSInstrumented
    public static class HoneycombManagerFragment extends Fragment {

        protected Bundle dialogArgs;
        protected boolean allowStateLoss;

        private EventBus eventBus;

        @Override
        public void onResume() {
            super.onResume();
            eventBus = config.dialogConfig.getEventBus();
            eventBus.register(this);
        }

        @Override
        public void onPause() {
            eventBus.unregister(this);
            super.onPause();
        }

        public void onEventMainThread(ThrowableFailureEvent event) {
            logError(event);
            FragmentManager fm = getFragmentManager();

            // Dismiss a previously shown error dialog before showing the new one
            fm.executePendingTransactions();
            // Pending transactions were flushed just above so that a dialog whose show is still
            // queued is found here; this tag must match the one passed to show below.
            DialogFragment oldFragment = (DialogFragment) fm.findFragmentByTag("de.greenrobot.eventbus.error_dialog");
            if (oldFragment != null) {
                oldFragment.dismiss();
            }

            DialogFragment errorFragment = (DialogFragment) config.prepareErrorFragment(event, allowStateLoss, dialogArgs);
            // When the factory returns null, the old dialog has still been dismissed and nothing
            // replaces it.
            if (errorFragment != null) {
                errorFragment.show(fm, "de.greenrobot.eventbus.error_dialog");
            }
        }
    }

}
