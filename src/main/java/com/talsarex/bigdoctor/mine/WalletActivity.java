/*
 * Shows the user's wallet: the balance, the membership state and links to the transaction detail
 * list and the recharge screen. initView sets the fixed header text, and initData starts
 * walletGet, whose response fills the views and keeps id for onClick. Taps arrive through the
 * generated binder, which calls onClick with the tapped view.
 */
package com.talsarex.bigdoctor.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.module.WalletData;

import rx.Subscriber;

/**
 * 我的钱包
 */

public class WalletActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right_tip)
    TextView tv_right_tip;
    @Bind(R.id.tv_vip_time)
    TextView tv_vip_time;
    @Bind(R.id.tv_open_vip)
    TextView tv_open_vip;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;

    /**
     * Set from the wallet response; until it arrives it is null, and the detail screen is then
     * opened with a null "id".
     */
    private String id;
    private String isVip;

    @Override
    protected void initView() {

        tv_title.setText("我的钱包");
        tv_right_tip.setVisibility(View.VISIBLE);
        tv_right_tip.setText("明细");
    }

    @Override
    protected void initData() {


        walletGet();
    }

    private void walletGet() {

        getApiWrapper(true).walletGet().subscribe(new Subscriber<WalletData>() {

            // The dialog is closed on both completion and error, so it goes away whether or not
            // data arrived.
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(WalletData data) {
                id=data.id;
                isVip=data.isVip;
                tv_price.setText(String.valueOf(data.balance));
                // frzBalance is shown as a day count: for isVip "1" and frzBalance 30 the text
                // reads "剩余时间30天" and the button "续费". Any other isVip value, null included, shows
                // the open prompts.
                if("1".equals(data.isVip)) {
                    tv_vip_time.setText("剩余时间"+String.valueOf(data.frzBalance)+"天");
                    tv_open_vip.setText("续费");
                }else {
                    tv_vip_time.setText("去开通");
                    tv_open_vip.setText("开通");
                }
            }

        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_tip, R.id.tv_open_vip,R.id.btn_recharge})
    void onClick(View view) {
        Bundle bundle;
        // Opening membership and recharging both lead to RechargeActivity with no extras; only the
        // detail link passes the wallet id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_tip:
                bundle=new Bundle();
                bundle.putString("id",id);
                openActivity(WalletListActivity.class,bundle);
                break;
            case R.id.tv_open_vip:
                openActivity(RechargeActivity.class);
                break;
            case R.id.btn_recharge:
                openActivity(RechargeActivity.class);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wallet;
    }
}
