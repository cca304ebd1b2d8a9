/*
 * Lazy-loading variant of the base fragment. It has the same view setup, progress dialog and
 * activity launch helpers, and adds onLazyLoad, which runs once for each created view the first
 * time that view is visible to the user. onCreateView sets the isFirstLoad flag, which is then
 * used either at once, if the fragment is already visible, or later in setUserVisibleHint when it
 * becomes visible. onDestroyView clears the flag, so visibility hints that arrive while there is
 * no view trigger nothing. Unlike the eager base, the progress dialog here can be cancelled.
 */
package com.talsarex.bigdoctor.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.network.ApiWrapper;

import java.lang.ref.WeakReference;

/**
 *
 * Fragment的懒加载
 *
 */
abstract public class BaseLazyFragment extends Fragment {

    protected View contentView;
    /**
     * Static Handler shared by all instances and bound to the looper of the thread that first
     * initialises the class.
     */
    protected static Handler handler = new Handler();
    protected Context mContext;
    protected Intent intent;
    /**
     * True only between view creation and the first moment that view is visible; false whenever no
     * view exists.
     */
    private boolean isFirstLoad = false;
    private WeakReference<Dialog> netDialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers can send hints before onCreateView, while the flag is still false, so no load
        // happens without a view. Example: hint(false), then the view is created and the flag is
        // set, then hint(true) loads once and clears the flag.
        if (isFirstLoad && isVisibleToUser) {
            onLazyLoad();
            // Cleared so later visibility toggles do not reload.
            isFirstLoad = false;
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        try {
            initView(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        // Set after initData so onLazyLoad always sees initialised views and data.
        isFirstLoad = true;
        // If the fragment is already visible, no later true hint may arrive, so the load happens
        // here.
        if (getUserVisibleHint()) {
            onLazyLoad();
            isFirstLoad = false;
        }
        return contentView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // When the view is recreated, onCreateView sets the flag again, so onLazyLoad runs again
        // for the new view.
        isFirstLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public BigDoctorApplication getApp() {
        return BigDoctorApplication.getInstance();
    }

    public void showNetDialog() {
        if (netDialog != null && netDialog.get() != null) {
            if (!netDialog.get().isShowing()) {
                netDialog.get().show();
            }
        } else {
            final Dialog dialog = new Dialog(mContext, R.style.NormalDialog);
            dialog.setContentView(View.inflate(mContext, R.layout.item_progress_dialog, null));
            // Cancelable is left at the default, so back can dismiss the dialog. While the
            // reference lives, the next showNetDialog shows it again.
            dialog.show();
            netDialog = new WeakReference<Dialog>(dialog);

        }

    }

    public void closeNetDialog() {
        // Does nothing if no dialog exists or it is already hidden.
        if (netDialog != null && netDialog.get() != null && netDialog.get().isShowing()) {
            netDialog.get().dismiss();
        }
    }

    /**
     * Returns the shared ApiWrapper. When the dialog is requested, the caller must close it with
     * closeNetDialog.
     */
    protected ApiWrapper getApiWrapper(boolean needDialog) {
        if (needDialog) {
            showNetDialog();
        }
        return ApiWrapper.getInstance();
    }

    /**
     * 布局文件ID
     * @return
     */
    protected abstract int setLayoutId();

    /**
     * 初始化View
     * @param rootView
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 首次对用户可见时加载
     */
    public abstract void onLazyLoad();

    /**
     * 简单界面跳转
     *
     * @param cls
     */
    public void openActivity(Class<?> cls) {
        // Requires an attached fragment, since getActivity() is dereferenced for the transition.
        startActivity(new Intent(getActivity(), cls));
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * activity之间的数据交换
     *
     * @param cls
     * @param bundle
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * activity之间的交换且可以返回数据
     *
     * @param cls
     * @param bundle
     */
    public void openActivity(Class<?> cls, Bundle bundle,int code) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        // The result is delivered to this fragment's onActivityResult with the given code.
        startActivityForResult(intent, code);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
