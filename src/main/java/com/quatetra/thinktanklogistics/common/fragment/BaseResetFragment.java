/*
 * Base class like BaseFragment, except that it inflates a fresh root view on every onCreateView
 * and keeps its cleanup in onDestroy. A view left from an earlier creation is first removed from
 * its parent, then the layout from getLayoutId() is inflated, bound with ButterKnife and handed to
 * initViews. onStop, onDestroyView and onDestroy are final, so subclasses cannot override them;
 * releaseResources, run at the end of onDestroy, unregisters the fragment from EventBusUtil and
 * unbinds the views.
 */
package com.quatetra.thinktanklogistics.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiCallback;
import com.quatetra.thinktanklogistics.common.view.LoadingDialog;

public abstract class BaseResetFragment extends Fragment implements ApiCallback {

    public Unbinder unbinder;
    public View rootView;
    public LayoutInflater inflater;
    public Activity activity;
    private LoadingDialog loadingDialog;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Detach the previous root view before inflating a new one
        if(rootView != null){
            ViewParent viewParent = rootView.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(rootView);
            }
        }
        // Unlike BaseFragment there is no check on the layout id, so getLayoutId must return a
        // layout resource.
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        loadingDialog = new LoadingDialog(getContext());
        activity = getActivity();
        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isActivityInvalid()) {
            // Called only when the activity is finishing or the fragment is detached.
            onFinishing();
        }
    }

    @Override
    public boolean isActivityInvalid() {
        final FragmentActivity fragmentActivity = getActivity();
        // A missing activity alone does not count; only a finishing activity or a detached
        // fragment gives true.
        if ((fragmentActivity == null ? false : fragmentActivity.isFinishing()) || this.isDetached()) {
            return true;
        } else {
            return false;
        }
    }

    public void onFinishing() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Public, so it can also be called before onDestroy; unbind is skipped when no view was bound.
     * Each onCreateView replaces unbinder, so only the latest binding is released here.
     */
    public void releaseResources() {
        EventBusUtil.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared, so the call at onDestroy after an earlier one does not unbind again.
            unbinder = null;
        }
    }

    @Deprecated
    @Override
    public final void onStop() {
        super.onStop();
    }

    @Deprecated
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Deprecated
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so views stay bound through onDestroyView and are released
        // only here.
        releaseResources();
    }
}
