/*
 * Shows a screen with a fixed title string, supplies its layout id to the base activity, and
 * closes itself when the back icon is tapped.
 */
package com.talsarex.bigdoctor.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;

/**
 * 消息
 */

public class MessageActivity extends BaseActivity {


    /**
     * These fields stay null until the generated view binder's bind runs against the inflated
     * layout.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_zan_num)
    TextView tv_zan_num;
    @Bind(R.id.tv_re_num)
    TextView tv_re_num;
    @Bind(R.id.tv_question_num)
    TextView tv_question_num;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

        tv_title.setText("消息");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    void onClick(View v){
        // Only the back icon is routed here, so any other id falls through with no effect.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
