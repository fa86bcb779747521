package com.calrero.xy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.calrero.xy.apply.BaseCompanyFragment;
import com.calrero.xy.util.ActivityStack;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.status.StatusLayout;

/**
 * Base of the app's screens. It keeps the screen on ActivityStack, opens and closes pages with
 * the app's transitions, shows the load-error / no-network overlay over the content, and drives
 * the screen's presenter (mPresenter, or the one given to initPresenter): onCreate, the "view
 * ready" hooks (onPause, onViewCreated) and initActionBar within super.onCreate, onStart once,
 * then onResume, onStop and onDestroy with the screen. A subclass that sets its presenter before
 * calling super.onCreate sets its content view before that call too; a presenter set after it
 * gets no onCreate, view-ready hooks or initActionBar.
 */
public class BaseActivity extends FragmentActivity {

    public BaseCompanyFragment mPresenter;

    private boolean presenterStarted;

    private StatusLayout statusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        if (mPresenter != null) {
            mPresenter.onCreate();
            mPresenter.onPause();
            mPresenter.onViewCreated();
            mPresenter.initActionBar();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null && !presenterStarted) {
            presenterStarted = true;
            mPresenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().pop(this);
        if (statusLayout != null) {
            statusLayout.release();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void initPresenter(BaseCompanyFragment presenter) {
        mPresenter = presenter;
    }

    public void openActivity(Class<?> cls) {
        openActivity(new Intent(this, cls));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
        ActivityTransitionUtils.transitionNext(this);
    }

    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        ActivityTransitionUtils.transitionNext(this);
    }

    public void finishActivity(Activity activity) {
        activity.finish();
        ActivityTransitionUtils.transitionBack(activity);
    }

    public static void finishAllActivities() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * The swipe-back gesture is not part of this build; screens still call this to turn it off.
     */
    public void setSwipeBackEnable(boolean enable) {
    }

    /**
     * Screen name put into the behaviour log (TLog) lines.
     */
    public String getTraceCode() {
        return getClass().getSimpleName();
    }

    public void showNoNetwork() {
        if (getStatusLayout() != null) {
            statusLayout.showNoNetwork();
        }
    }

    public void showError() {
        if (getStatusLayout() != null) {
            statusLayout.showError();
        }
    }

    public void hideView() {
        if (statusLayout != null) {
            statusLayout.hide();
        }
    }

    /**
     * Runs when the overlay's reload button is pressed; subclasses load their data again.
     */
    protected void refresh() {
        hideView();
    }

    private StatusLayout getStatusLayout() {
        if (statusLayout == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content == null) {
                return null;
            }
            statusLayout = new StatusLayout(this, content);
            statusLayout.setReloadListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        return statusLayout;
    }
}
