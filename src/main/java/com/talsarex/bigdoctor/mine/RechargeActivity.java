/*
 * Shows a recharge screen with a two-column grid of four amounts and two payment rows whose check
 * icons mark the chosen method. Amount selection lives in the type flag of each CategoryBean in
 * categorys, and the tapped amount's id is copied into price; the payment choice lives in payType.
 * initData uses the adapter that initView creates, attaching the item click listener and painting
 * the initial payment icons.
 */
package com.talsarex.bigdoctor.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.mine.adapter.RechargeAdapter;
import com.talsarex.bigdoctor.module.CategoryBean;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_tag)
    RecyclerView lv_tag;
    @Bind(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @Bind(R.id.iv_zhifubao)
    ImageView iv_zhifubao;
    @Bind(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @Bind(R.id.iv_wechat)
    ImageView iv_wechat;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;
    private RechargeAdapter adapter;
    private List<CategoryBean> categorys;
    /**
     * Set only in the item click handler, to the id of the tapped amount, so it stays null until
     * the first tap.
     */
    private String price;
    // "6" = Alipay, "7" = WeChat
    private String payType="6";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        tv_title.setText("充值");
        // Four fixed amounts; the first is built with "1" as its last argument and the rest with
        // "0", the same two values the click handler writes to type.
        categorys = new ArrayList<>();
        categorys.add(new CategoryBean("100", "100","1"));
        categorys.add(new CategoryBean("50", "50","0"));
        categorys.add(new CategoryBean("20", "20","0"));
        categorys.add(new CategoryBean("10", "10","0"));
        // Two columns, so the four amounts fill two rows.
        ManagerUtils.setGridManager(mContext,lv_tag,2);
        adapter = new RechargeAdapter(mContext);
        lv_tag.setAdapter(adapter);
        adapter.setListAll(categorys);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View holder, Object data, int position) {
                // Clearing every flag before setting one keeps exactly one amount marked; for
                // example, tapping position 2 leaves only the "20" entry with type "1" and sets
                // price to "20".
                for (CategoryBean categoryBean : categorys) {
                    categoryBean.type = "0";
                }
                categorys.get(position).type = "1";
                price = categorys.get(position).id;
                // The whole grid is redrawn so the old tile loses its mark and the new one gains
                // it.
                adapter.notifyDataSetChanged();
            }
        });
        // Paints the icons for the default payType so the screen opens with one method already
        // marked.
        setPayType(payType);
    }

    /**
     * Any value other than "7" takes the else branch, so an unexpected type shows the first method
     * as selected.
     */
    private void setPayType(String type) {
        this.payType = type;
        if ("7".equals(type)) {
            iv_wechat.setImageResource(R.mipmap.select_icon_selected);
            iv_zhifubao.setImageResource(R.mipmap.select_icon_normal);
        } else {
            iv_zhifubao.setImageResource(R.mipmap.select_icon_selected);
            iv_wechat.setImageResource(R.mipmap.select_icon_normal);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_zhifubao, R.id.ll_wechat, R.id.btn_recharge})
    void onClick(View view) {
        // Back closes the screen; the two payment rows switch payType and repaint both icons.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zhifubao:
                setPayType("6");
                break;
            case R.id.ll_wechat:
                setPayType("7");
                break;
        }
    }
}
