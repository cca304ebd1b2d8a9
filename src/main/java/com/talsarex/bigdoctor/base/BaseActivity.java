/*
 * Base for the app's screens. onCreate inflates the layout a subclass names, binds its views with
 * ButterKnife, then runs initView and initData in that order. It also keeps one loading dialog,
 * which getApiWrapper can show before handing out the network singleton and which the subclass
 * must close itself. The openActivity overloads start a screen with a fade transition.
 */
package com.talsarex.bigdoctor.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.network.ApiWrapper;

import java.lang.ref.WeakReference;

/**
 *
 * Activity的基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate before any subclass hook runs, so initView and
     * initData can already use it.
     */
    protected Context mContext;
    /**
     * Held weakly: once the referent has been collected, showNetDialog builds a new dialog instead
     * of reusing the old one.
     */
    private WeakReference<Dialog> netDialog;

    /**
     * 定义布局文件、绑定ButterKnife、实现view和data的初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setLayoutId runs before the layout is set, so subclasses may add window flags there.
        setContentView(setLayoutId());
        // Binding must follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 解绑ButterKnife
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void showNetDialog() {
        if (netDialog != null && netDialog.get() != null) {
            if (!netDialog.get().isShowing()) {
                netDialog.get().show();
            }
        } else {
            final Dialog dialog = new Dialog(mContext, R.style.NormalDialog);
            dialog.setContentView(View.inflate(mContext, R.layout.item_progress_dialog, null));
            // Not cancelable, so the back key does not close it; only closeNetDialog does.
            dialog.setCancelable(false);
            dialog.show();
            netDialog = new WeakReference<Dialog>(dialog);
        }
    }

    public void closeNetDialog() {
        if (netDialog != null && netDialog.get() != null && netDialog.get().isShowing()) {
            netDialog.get().dismiss();
        }
    }

    /**
     * With needDialog true, the dialog is shown before any request is made, so the caller has to
     * call closeNetDialog on both the success path and the error path.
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
     */
    protected abstract void initView();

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
        startActivity(new Intent(this, cls));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * activity之间的数据交换
     *
     * @param cls
     * @param bundle
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * activity之间的交换且可以返回数据
     *
     * @param cls
     * @param bundle
     * @param code
     */
    public void openActivity(Class<?> cls, Bundle bundle, int code) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        // The code comes back to this activity's onActivityResult together with whatever data the
        // started screen returns.
        startActivityForResult(intent, code);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
