/*
 * Lets the user search accounts by keyword and open one. A non-empty edit or the keyboard's search
 * action resets page to 1 and asks the presenter for that page; the presenter answers through
 * LiftData, which replaces the list on page 1 and appends on later pages. Pull-to-refresh reloads
 * page 1. Load-more asks for the next page only when the loaded rows fill ten per page so far.
 * Tapping a row copies it into an OfficialAccountBean, opens AccountDetailActivity with it and
 * closes this screen.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.KeyboardUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AccountSearchActivity extends BaseActivity implements AccountSearchContract.View,OnRefreshListener, OnLoadmoreListener {
    AccountSearchContract.Presenter presenter;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.et_search_info)
    EditText etSearchInfo;

    /**
     * Set on the search action only for the empty check; goSearch reads the EditText directly.
     */
    private String content;

    @BindView(R.id.rv)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshView;

    private AccountAdapter adapter;

    private List<AccountBean> accountBeanList = new ArrayList<AccountBean>();

    /**
     * Page of the last request, starting at 1; LiftData uses page == 1 to choose between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * Number of data rows after the last result; onLoadmore compares it with page * 10.
     */
    private int current = 0;

    View headerView;

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_search);
        // Must come before doSearch and any other use of the bound fields, which are null until
        // then.
        ButterKnife.bind(this);
        presenter = new AccountSearchPresenter(this, this);
        // Only registers the input listeners; no request is sent yet.
        doSearch();

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter wraps accountBeanList itself, so LiftData edits that same list.
        adapter = new AccountAdapter(accountBeanList);
        adapter.bindToRecyclerView(recycleView);
        recycleView.setAdapter(adapter);
        smartRefreshView.setOnRefreshListener(this);
        smartRefreshView.setOnLoadmoreListener(this);
        // Called after bindToRecyclerView; removeAllHeaderView first keeps a single header.
        addHeader();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as the index into accountBeanList.
                AccountBean bean = accountBeanList.get(position);
                OfficialAccountBean accountInfo = new OfficialAccountBean();
                accountInfo.setDes(bean.getDes());
                accountInfo.setIs_follow(bean.getIs_follow());
                accountInfo.setLogo(bean.getLogo());
                accountInfo.setName(bean.getName());
                // The search result's id becomes public_id; the other fields, including is_follow,
                // are copied unchanged.
                accountInfo.setPublic_id(bean.getId());

                Intent intent = new Intent();
                intent.setClass(AccountSearchActivity.this, AccountDetailActivity.class);
                Bundle bundle = new Bundle();
                // The receiving screen must read the account under the same "AccountInfo" key.
                bundle.putSerializable("AccountInfo", accountInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                // Closing this screen means going back from the detail screen does not return to
                // the search.
                finish();
            }
        });
    }

    private void addHeader() {
        headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.account_header, null);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }

    private void doSearch() {
        etSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的事情
                    KeyboardUtils.hideSoftInput(AccountSearchActivity.this);
                    content = etSearchInfo.getText().toString();
                    // Empty input shows a short toast and sends no request, but still consumes the
                    // action.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("请输入搜索内容");
                        return true;
                    }
                    // Resetting to page 1 makes the result replace the list instead of appending
                    // to it.
                    page = 1;
                    goSearch();
                    return true;
                }
                return false;
            }
        });
        etSearchInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a request; clearing the box sends none, so the
                // previous results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    goSearch();
                }
            }
        });
    }

    private void goSearch() {
        // Reads the current text, not the content field, so refresh and load-more use whatever is
        // typed now.
        presenter.getData(etSearchInfo.getText().toString(), page);
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void LiftData(List<AccountBean> data) {
        // An empty or null result hides the whole list, even when it answers a load-more request
        // while earlier rows are still held.
        if (data != null && data.size() > 0) {
            smartRefreshView.setVisibility(View.VISIBLE);
        } else {
            smartRefreshView.setVisibility(View.GONE);
        }
        if (smartRefreshView != null) {
            // Both are finished because either gesture may have started the spinner.
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
        if (page == 1) {
            accountBeanList.clear();
        }
        if (data != null) {
            accountBeanList.addAll(data);
        }
        // setNewData receives the same list instance the adapter already wraps and is used here to
        // refresh the display.
        adapter.setNewData(accountBeanList);
        // Counts data rows only; the header is not part of getData().
        current = adapter.getData().size();
    }


    @Override
    public void onEmpty() {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
    }

    @Override
    public void onError() {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pages are assumed to hold 10 rows: after page 1 returns 10 rows, current is 10, which is
        // not below 10, so page 2 is requested; if page 2 returns 7 rows, current is 17, below 20,
        // and further load-more stops.
        if (current < page * 10) {
            smartRefreshView.finishLoadmore();
            return;
        }
        page++;
        goSearch();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 1, which LiftData then uses to replace the list.
        page = 1;
        goSearch();
    }

    class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

        public AccountAdapter(@Nullable List<AccountBean> data) {
            super(R.layout.item_account, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountBean item) {
            EaseImageView imageView = helper.getView(R.id.avatar_iv);
            EaseAvatarOptions options = new EaseAvatarOptions();
            options.setAvatarShape(2);
            imageView.setShapeType(options.getAvatarShape());
            XImage.loadImage(imageView, item.getLogo());
            TextView introTv = helper.getView(R.id.intro_tv);
            TextView nameTv = helper.getView(R.id.name_tv);
            TextView stateTv = helper.getView(R.id.state_tv);
            introTv.setText(item.getDes());
            nameTv.setText(item.getName());

            String is_follow = item.getIs_follow();
            // The followed badge shows only when is_follow is exactly "1"; INVISIBLE keeps its
            // space so row layouts stay aligned.
            if (!TextUtils.isEmpty(is_follow) && "1".equals(is_follow)) {
                stateTv.setVisibility(View.VISIBLE);
            } else {
                stateTv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
