/*
 * Lets the user search circle entries of one type and shows the results in a four-column grid. The
 * type and screen title come from the launching intent. Pressing the keyboard's search action
 * sends the typed text through QuanQuanPresenter, and the answer arrives in showClassInfoList.
 * Tapping an item's child view sends a collect request, and its success repeats the last search so
 * the grid reflects the change; tapping the item itself opens its link in WebViewActivity.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.web.WebViewActivity;
import com.sytatro.fengxin.util.FastClickUtil;
import com.sytatro.fengxin.util.utilcode.KeyboardUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchQuanInfoActivity extends BaseActivity implements QuanQuanContract.View {

    private QuanQuanContract.Presenter presenter;
    @BindView(R.id.et_search_info)
    EditText etSearchInfo;
    @BindView(R.id.more_info_recycle)
    RecyclerView moreInfoRecycle;
    private String title;
    /**
     * Sent with every search; it is read from the intent extra "type" and is null if the caller
     * did not supply it.
     */
    private String type;
    /**
     * Text of the last submitted search, reused by operateSuccess to run it again.
     */
    private String content;
    private List<QuanInfoBean> quanInfoBeanList=new ArrayList<>();
    private CircleInfoAdapter circleInfoAdapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_quan_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        setActivityTitle(title);
        presenter = new QuanQuanPresenter(this,this);
        moreInfoRecycle.setLayoutManager(new GridLayoutManager(this,4));
        circleInfoAdapter = new CircleInfoAdapter(4, quanInfoBeanList);
        circleInfoAdapter.bindToRecyclerView(moreInfoRecycle);
        moreInfoRecycle.setAdapter(circleInfoAdapter);
        etSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for other actions leaves them
                // to the editor's default handling, while returning true marks the action
                // consumed, even when empty input only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideSoftInput(SearchQuanInfoActivity.this);
                    content=etSearchInfo.getText().toString();
                    if (TextUtils.isEmpty(content)){
                        ToastUtils.showShort("请输入搜索内容");
                        return true;
                    }
                    presenter.searchInfo(type,content);
                    return true;
                }
                return false;
            }
        });
        circleInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one tap sends a single collect request. The
                // grid only has items after a search, so content is already set when the follow-up
                // search runs.
                if (!FastClickUtil.isFastDoubleClick()){
                    presenter.operateCollect(quanInfoBeanList.get(position).getId());
                }
            }
        });
        circleInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(SearchQuanInfoActivity.this, WebViewActivity.class);
                intent.putExtra("url",quanInfoBeanList.get(position).getUrl());
                intent.putExtra("title",quanInfoBeanList.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showClassicList(List<QuanClassBean> quanClassBeanList) {

    }

    @Override
    public void showClassInfoList(List<QuanInfoBean> quanInfoBeanList) {
        // Results replace the grid rather than being appended; the adapter keeps showing this same
        // list object, which the click handlers index by position.
        this.quanInfoBeanList.clear();
        if (quanInfoBeanList != null) {
            this.quanInfoBeanList.addAll(quanInfoBeanList);
        }
        circleInfoAdapter.setNewData(this.quanInfoBeanList);
        if (quanInfoBeanList == null || quanInfoBeanList.size() == 0){
            circleInfoAdapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void operateSuccess() {
        // Repeats the last search with the stored type and content to reload the grid after a
        // collect.
        presenter.searchInfo(type,content);
    }
    @Override
    public void onError() {

    }

    @Override
    public void shwoTiketlist(List<LotteryBean> lotteryBeanList) {

    }
}
