/*
 * Displays an expert's introduction text in a single TextView.
 */
package com.talsarex.bigdoctor.find.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseFragment;

public class BriefFragment extends BaseFragment {


    @Bind(R.id.tv_brief)
    TextView tv_brief;
    private String expertInfo;

    /**
     * The text travels in the fragment's arguments under "expertInfo". The system keeps these
     * arguments when it recreates the fragment, so create it through this factory.
     */
    public static BriefFragment newInstance(String expertInfo) {
        BriefFragment fragment = new BriefFragment();
        Bundle args = new Bundle();
        args.putString("expertInfo", expertInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_brief;
    }


    @Override
    protected void initView(View view) {
        // Reads the text back from the arguments; a null value leaves the view empty.
        expertInfo = getArguments().getString("expertInfo");
        tv_brief.setText(expertInfo);
    }

    @Override
    protected void initData() {

    }

}
