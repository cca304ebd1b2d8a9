/*
 * Shows one article and its paged comments. The article id comes from the launching intent, and
 * the detail request fills a header above the comment list: title, author, date, and the HTML body
 * in a WebView. The first comment page is requested only after the detail arrives. After that,
 * refresh, load more and any returning activity request pages again. currPage and type are shared
 * by those paths and decide whether a page replaces the list or is appended. The collect icon
 * toggles between add and delete requests based on isSaved, and that flag changes only when a
 * request succeeds.
 */
package com.talsarex.bigdoctor.comm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.comm.adapter.CommentAdapter;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.ArticleDetailData;
import com.talsarex.bigdoctor.module.CommentBean;
import com.talsarex.bigdoctor.module.CommentData;
import com.talsarex.bigdoctor.utils.DensityUtil;
import com.talsarex.bigdoctor.utils.GlideImageLoaderUtil;
import com.talsarex.bigdoctor.utils.ManagerUtils;
import com.talsarex.bigdoctor.view.CircleImageView;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import rx.Subscriber;

public class InfoDetailsActivity extends BaseActivity {
    @Bind(R.id.public_head_back)
    LinearLayout public_head_back;
    @Bind(R.id.shoucang_iv)
    ImageView shoucang_iv;
    @Bind(R.id.lv_content)
    XRecyclerView lv_content;
    private LinearLayout headView;
    private TextView tv_title;
    private CircleImageView iv_head;
    private TextView tv_name, tv_time, tv_comment;
    private RelativeLayout rl_head;
    private WebView wb_content;
    private CommentAdapter adapter;
    private boolean isSaved;
    /**
     * id is the article id and keys the detail, comment and collect requests; authorId stays null
     * until the detail response sets it.
     */
    private String id, authorId;
    /**
     * currPage is the next page to request; it grows only after a non-empty page arrives.
     */
    private int currPage = 1;
    /**
     * type 1 replaces the adapter contents and ends the refresh indicator; type 2 appends and ends
     * the load-more indicator.
     */
    private int type = 1;
    /**
     * The !important rules override inline styles in the article body: images scale to full width,
     * and each span becomes a justified 18px block with 1.5 line height and a two-em indent.
     */
    private String css = "<style type=\"text/css\"> img {width:100%;height:auto;}span{display:block!important;font-size:18px!important;line-height:1.5!important;text-align:justify!important;text-indent:2em!important;}</style>";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry extras; a missing Bundle throws here.
        id = getIntent().getExtras().getString("id");
        ManagerUtils.setManager(mContext, lv_content, getResources().getColor(R.color.color_eaeaea), DensityUtil.dip2px(1.0F));
        adapter = new CommentAdapter(mContext);
        lv_content.setAdapter(adapter);
        // The header is inflated without a parent and added to the list, so the article scrolls
        // together with the comments below it.
        headView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_article_head, null);
        tv_title = headView.findViewById(R.id.tv_title);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_time = headView.findViewById(R.id.tv_time);
        tv_comment = headView.findViewById(R.id.tv_comment);
        rl_head = headView.findViewById(R.id.rl_head);
        wb_content = headView.findViewById(R.id.wb_content);
        WebSettings webSettings = wb_content.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
        //设置webview支持文件存取
        webSettings.setAllowFileAccess(true);
        //设置是否允许webview使用JS的window.open()打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        lv_content.addHeaderView(headView);
    }

    @Override
    protected void initData() {
        // Only the detail request starts here; it triggers the first comment page itself.
        articleDetail();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // Tapping a comment opens its reply list with the bean passed as a parcelable, or
                // the login screen when logged out.
                if (BigDoctorApplication.isLogin()) {
                    CommentBean bean = (CommentBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", bean);
                    openActivity(CommentListActivity.class, bundle);
                } else {
                    openActivity(LoginActivity.class);
                }
            }
        });
        //设置刷新回调
        lv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting both fields makes the request fetch page 1 and replace the whole list.
                type = 1;
                currPage = 1;
                commentList();
            }

            @Override
            public void onLoadMore() {
                // currPage is left as is, because the last successful page already advanced it to
                // the next page.
                type = 2;
                commentList();
            }
        });

        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BigDoctorApplication.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("linkId", id);
                bundle.putInt("showType", 1);
                bundle.putString("type", "4");
                // Request code 666 is not checked on return; onActivityResult reloads comments for
                // any result.
                openActivity(CommentActivity.class, bundle, 666);
            }
        });
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the detail has loaded, or if it carries no expertId, tapping the author
                // does nothing.
                if (TextUtils.isEmpty(authorId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", authorId);
                openActivity(ExpertDetailsActivity.class, bundle);
            }
        });
    }

    private void articleDetail() {
        getApiWrapper(true).articleDetail(id).subscribe(new Subscriber<ArticleDetailData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onNext(ArticleDetailData data) {
                // "1".equals tolerates a null isCollected, which shows the icon as not collected.
                if ("1".equals(data.isCollected)) {
                    isSaved = true;
                    shoucang_iv.setImageResource(R.mipmap.shoucang_press);
                } else {
                    isSaved = false;
                    shoucang_iv.setImageResource(R.mipmap.shoucang_normal);
                }
                authorId = data.expertId;
                tv_title.setText(data.articleName);
                tv_name.setText(data.authorName);
                GlideImageLoaderUtil.displayImage(data.authorImg, iv_head, R.mipmap.head_normal);
                tv_time.setText(data.publishDate);
                // The css is put in front of the body, so its rules apply to the article HTML
                // loaded into the WebView.
                String content = "<html><header>" + css + "</header>" + data.content + "</html>";
                wb_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                // Comments load only after the detail succeeds; if the detail fails, the list
                // stays empty until the user pulls to refresh.
                commentList();
            }
        });
    }

    private void commentList() {
        getApiWrapper(true).commentList(currPage, "4", id).subscribe(new Subscriber<CommentData>() {
            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeNetDialog();
                // Both indicators are ended because the failing request may have come from either
                // refresh or load more.
                lv_content.refreshComplete();
                lv_content.loadMoreComplete();
            }

            @Override
            public void onNext(CommentData data) {
                // An empty page ends both indicators and blocks further loading without advancing
                // currPage. On the first page the old comments are cleared as well, and the
                // adapter state is set to 2.
                if (data.list == null || data.list.size() == 0) {
                    lv_content.loadMoreComplete();
                    lv_content.refreshComplete();
                    lv_content.setNoMore(true);
                    if (data.isFirstPage) {
                        adapter.clear();
                        adapter.setState(2);
                    }
                    return;
                }
                // The last page is still shown; the flag only stops further load-more calls.
                if (data.isLastPage) {
                    lv_content.setNoMore(true);
                }
                // For example, a refresh fetches page 1 and sets currPage to 2, so the next load
                // more requests page 2 and appends it.
                currPage++;
                if (1 == type) {
                    adapter.setListAll(data.list);
                    lv_content.refreshComplete();
                }
                if (2 == type) {
                    adapter.addItemsToLast(data.list);
                    lv_content.loadMoreComplete();
                }
            }
        });
    }

    /**
     * isSaved and the icon change only in onNext, so a failed request leaves the previous collect
     * state showing.
     */
    private void collectAdd() {
        getApiWrapper(true).collectAdd(id, "4").subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object o) {
                isSaved = true;
                shoucang_iv.setImageResource(R.mipmap.shoucang_press);
            }
        });
    }

    /**
     * Mirrors collectAdd: only a successful response clears isSaved and switches the icon back.
     */
    private void collectDelete() {
        getApiWrapper(true).collectDelete(id).subscribe(new Subscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                closeNetDialog();
            }

            @Override
            public void onCompleted() {
                closeNetDialog();
            }

            @Override
            public void onNext(Object o) {
                isSaved = false;
                shoucang_iv.setImageResource(R.mipmap.shoucang_normal);
            }
        });
    }

    @OnClick({R.id.public_head_back, R.id.shoucang_iv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_head_back:
                finish();
                break;
            case R.id.shoucang_iv:
                // Logged-out users are sent to log in, and no collect request is made.
                if (!BigDoctorApplication.isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // The request sent depends on the last confirmed state, not on how the icon looks.
                if (isSaved) {
                    collectDelete();
                } else {
                    collectAdd();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading from page 1 after any returning activity lets a newly posted comment appear in
        // the list.
        type = 1;
        currPage = 1;
        commentList();
    }
}
