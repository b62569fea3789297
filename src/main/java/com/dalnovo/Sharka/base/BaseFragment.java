/*
 * Base fragment whose setupFragment binds views from mainView and builds helpers from the host
 * activity. It runs initObjects and initNetworkCalls only on the first completed setup, and
 * initListenerOrAdapter on every setup. isFragmentLoaded carries that first-setup state between
 * calls, and mainView should be assigned before setupFragment because initViews binds against it.
 * Network callbacks hide the shared progress loader, and action-bar calls go to the host, which
 * must be a CustomActionBarActivity.
 */
package com.dalnovo.Sharka.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.appointments.AppointmentsActivity;
import com.dalnovo.Sharka.Dev.my_request_old.MyRequestOldActivity;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseFragment extends Fragment implements IResponseProtocol {

    protected Context       mContext;
    /**
     * Set to true only at the end of a setupFragment run that throws nothing, so a failed first
     * setup repeats the one-time steps on the next call.
     */
    protected AtomicBoolean isFragmentLoaded = new AtomicBoolean(false);
    protected View          mainView;
    protected CommonActions ca;

    private List localDataSource = new ArrayList();

    // Getters & Setters
    public List getLocalDataSource() {
        return localDataSource;
    }

    public void setLocalDataSource(List localDataSource) {
        this.localDataSource = localDataSource;
    }
    /**
     * Runs on every setup, so views are rebound and CommonActions is recreated each time. mContext
     * is only set here, so getDrawableFromResId needs a prior setup.
     */
    public void initViews() {
        ButterKnife.inject(this,mainView);
        ca=new CommonActions(getBaseActivity());
        mContext=getBaseActivity();
        Log4a.e("class=>",""+this.getClass().getName());
    }

    public void setupFragment()
    {
        // Any exception from the init steps is logged and swallowed, which leaves isFragmentLoaded
        // unchanged.
        try {
            initViews();
            if(!isFragmentLoaded.get()){
                initObjects();
                initNetworkCalls();
            }

            // Runs on every setup so listeners and adapters attach to the freshly bound views.
            initListenerOrAdapter();
            isFragmentLoaded.set(true);
        }
        catch (Exception e){

            Log4a.printException(e);
        }

    }


    /**
     * Sets the title of the host's action bar (AppointmentsActivity or MyRequestOldActivity).
     */
    public void setActionBarTitle(String title)
    {
        getBaseActivity().setActionbarTitle(title);
    }

    /**
     * Shows or hides the add and notification items of the appointment screens' host.
     */
    public void hideShowExtraItemActionBar(boolean show)
    {
        // Any host that is not MyRequestOldActivity is cast to AppointmentsActivity, so other
        // hosts throw ClassCastException here.
        if (getActivity() instanceof MyRequestOldActivity) {
            ((MyRequestOldActivity) getActivity()).hideShowExtraItemActionBar(show);
        } else {
            ((AppointmentsActivity) getActivity()).hideShowExtraItemActionBar(show);
        }
    }

    public void initNetworkCalls() {

    }

    public void initObjects() {

    }

    public void initListenerOrAdapter() {

    }



    /**
     * Returns null while the fragment is detached, since getActivity does.
     */
    public CustomActionBarActivity  getBaseActivity()
    {
        return (CustomActionBarActivity ) getActivity();
    }

    /**
     * Context resolves to the host activity, so it is null when the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getBaseActivity();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ButterKnife-bound views once the view hierarchy is gone; setupFragment binds them
        // again later.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    public void showHideTabs(boolean show) {
    }


    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestEnum)
    {
        // Both network callbacks hide the loader, so an override should call super to keep it from
        // staying visible.
        CommonActions.hideProgressLoader();
    }

    @Override
    public void successWithData(Object objects, NetworkRequestEnum requestEnum)
    {
        Log4a.e("Webservice success","Data fetched for Request URL = "+requestEnum.getRelativeUrl());
        CommonActions.hideProgressLoader();

    }

    /**
     * Navigate to a new activity
     *
     * @param clazz The activity class to navigate to
     */
    protected void gotoActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }


    /**
     * Returns drawable against resource id, using the themed lookup on Lollipop and later
     */
    public Drawable getDrawableFromResId(int resId) {
        // The themed getDrawable overload exists only from Lollipop; older versions use the
        // unthemed call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mContext.getResources().getDrawable(resId, mContext.getTheme());
        } else {
            return mContext.getResources().getDrawable(resId);
        }
    }




}
