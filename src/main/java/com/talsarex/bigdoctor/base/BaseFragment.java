/*
 * Abstract base fragment that builds its view in a fixed order: inflate setLayoutId(), bind
 * ButterKnife, run initView, then run initData. It holds one non-cancelable progress dialog
 * through a weak reference. getApiWrapper(true) shows that dialog and closeNetDialog hides it. It
 * also wraps activity launches with a fade transition. mContext is only set in onAttach, so the
 * dialog methods need the fragment to be attached.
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
 * Fragment的基类
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Static, so one Handler is shared by every instance of every subclass. The no-argument
     * constructor binds it to the looper of the thread that first initialises this class.
     */
    protected static Handler handler = new Handler();
    protected View contentView;
    protected Context mContext;
    protected Intent intent;
    /**
     * Held weakly so the fragment does not keep the dialog alive. Once it is collected, the next
     * showNetDialog builds a new one.
     */
    private WeakReference<Dialog> netDialog;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 定义布局文件、绑定ButterKnife、实现view和data的初始化
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself. The
        // container is still passed so the root's layout params resolve.
        contentView = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        // A failure in initView is printed and swallowed so initData still runs. initData may
        // therefore see views that were only partly set up.
        try {
            initView(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        return contentView;
    }




    /**
     * 解绑ButterKnife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound view references are released here.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获得BigDoctorApplication
     *
     * @return
     */
    public BigDoctorApplication getApp() {
        return BigDoctorApplication.getInstance();
    }

    public void showNetDialog() {
        // Reuses the existing dialog and only shows it if it is hidden. Repeated calls therefore
        // never stack several dialogs.
        if (netDialog != null && netDialog.get() != null) {
            if (!netDialog.get().isShowing()) {
                netDialog.get().show();
            }
        } else {
            final Dialog dialog = new Dialog(mContext, R.style.NormalDialog);
            dialog.setContentView(View.inflate(mContext, R.layout.item_progress_dialog, null));
            // Back press cannot dismiss it, so only closeNetDialog hides it.
            dialog.setCancelable(false);

            if (!dialog.isShowing()) {
                dialog.show();
            }
            netDialog = new WeakReference<Dialog>(dialog);

        }

    }

    public void closeNetDialog() {
        // Does nothing if no dialog was ever shown, if it was collected, or if it is already
        // hidden.
        if (netDialog != null && netDialog.get() != null && netDialog.get().isShowing()) {
            netDialog.get().dismiss();
        }
    }

    /**
     * Returns the shared ApiWrapper. When needDialog is true, the caller must call closeNetDialog
     * once the request finishes, or the blocking dialog stays up.
     */
    protected ApiWrapper getApiWrapper(boolean needDialog) {
        if (needDialog) {
            showNetDialog();
        }
        return ApiWrapper.getInstance();
    }

    /**
     * 布局文件ID
     *
     * @return
     */
    protected abstract int setLayoutId();

    /**
     * 初始化View
     *
     * @param rootView
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 简单界面跳转
     *
     * @param cls
     */
    public void openActivity(Class<?> cls) {
        // Needs a non-null getActivity(), so calling this after detach throws
        // NullPointerException.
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
    public void openActivity(Class<?> cls, Bundle bundle, int code) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with the same code.
        startActivityForResult(intent, code);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
