/*
 * Shows either the user agreement or the privacy text, chosen by the "type" extra that
 * AboutUsActivity sets; the back arrow closes it.
 */
package com.talsarex.bigdoctor.mine;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;

public class AgreeActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agree;
    }

    @Bind(R.id.wb_agree)
    TextView wb_agree;


    private int type;


    @Override
    protected void initView() {
        // Type 1 or 2 selects the title and body. Any other value leaves both as the layout
        // defined them. The body goes through Html.fromHtml, so markup in it is rendered.
        type = getIntent().getExtras().getInt("type");
        if (1 == type) {
            tv_title.setText("用户协议");
            wb_agree.setText(Html.fromHtml("用户协议"));
        } else if (2 == type) {
            tv_title.setText("隐私权限");
            wb_agree.setText(Html.fromHtml("隐私权限"));
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

}
