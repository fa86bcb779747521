/*
 * Gives every page a fixed lifecycle around its presenter and a status overlay. onCreateView wraps
 * the subclass's view in a FrameLayout and returns that frame; the overlay is built over the frame
 * only when first shown and is released with the view. Every presenter call checks for null, so a
 * page can have no presenter; one set after onCreate misses that call.
 */
package com.calrero.xy;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrero.xy.apply.BaseCompanyFragment;
import com.calrero.xy.util.status.StatusLayout;

/**
 * Base of the app's fragments. The page builds its view in initUI and fills it in initData; the
 * view is shown inside a frame that also holds the load-error / no-network overlay. The page's
 * presenter (presenter, set with setPresenter) gets onCreate, the "view ready" hooks (onPause,
 * onViewCreated) once the view exists, initActionBar while the page is the one shown, onStart
 * once, onResume, onStop, onHide / onShow, onDestroyView and onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The subclass's own view; the system gets the wrapping frame instead.
     */
    protected View mView;

    protected BaseCompanyFragment presenter;

    /**
     * Never reset, so a view rebuilt after a back-stack return does not start the presenter a
     * second time.
     */
    private boolean presenterStarted;

    /**
     * Set in onCreateView and cleared in onDestroyView; null means there is no view, which
     * setUserVisibleHint and getStatusLayout both check.
     */
    private FrameLayout rootView;

    private StatusLayout statusLayout;

    public abstract View initUI(LayoutInflater inflater, ViewGroup container);

    public void initData() {
    }

    public void setPresenter(BaseCompanyFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initUI(inflater, container);
        mView = view;
        initData();
        rootView = new FrameLayout(getActivity());
        // initUI must return a view with no parent, such as one inflated with attachToRoot false,
        // or addView throws.
        rootView.addView(view);
        // An overlay from an earlier view belonged to the old frame; the next showError builds one
        // over this frame.
        statusLayout = null;
        if (presenter != null) {
            presenter.onPause();
            presenter.onViewCreated();
            // Only the page the user sees sets the action bar now; other pages do it when
            // setUserVisibleHint turns true.
            if (getUserVisibleHint()) {
                presenter.initActionBar();
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change while no view exists, before onCreateView or after onDestroyView; in
        // that case onCreateView makes the call instead.
        if (isVisibleToUser && presenter != null && rootView != null) {
            presenter.initActionBar();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null && !presenterStarted) {
            presenterStarted = true;
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            // Fired by hide and show on a FragmentTransaction, not by pager swipes.
            if (hidden) {
                presenter.onHide();
            } else {
                presenter.onShow();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, getStatusLayout builds nothing and hint changes skip initActionBar.
        rootView = null;
        if (statusLayout != null) {
            statusLayout.release();
            statusLayout = null;
        }
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public ActionBar getActionBar() {
        // Works only while the fragment is attached, since getActivity() returns null otherwise.
        return getActivity().getActionBar();
    }

    /**
     * The manager for pages nested in this fragment (its tab pagers).
     */
    public FragmentManager getSupportFragmentManager() {
        // Child fragments added through this manager follow this fragment's lifecycle, not the
        // activity's.
        return getChildFragmentManager();
    }

    public void showNoNetwork() {
        // Before the view exists, or after it is gone, there is no overlay and the call does
        // nothing.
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
     * Runs when the overlay's reload button is pressed.
     */
    protected void onReload() {
        hideView();
        if (presenter != null) {
            presenter.onReload();
        }
    }

    private StatusLayout getStatusLayout() {
        if (statusLayout == null && rootView != null) {
            statusLayout = new StatusLayout(getActivity(), rootView);
            statusLayout.setReloadListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
        }
        return statusLayout;
    }
}
