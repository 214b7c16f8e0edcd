/*
 * Takes a keyword from the search box, hands it to the presenter, and reacts to the presenter's
 * callbacks. showUserInfo opens a profile screen, and onEmpty reveals the not-found label. The
 * presenter is created in processLogic, so a search only works after that step has run.
 */
package com.sytatro.fengxin.ui.main.message;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.ui.main.message.contract.SearchInfoContract;
import com.sytatro.fengxin.ui.main.message.presenter.SearchInfoPresenter;

/**
 * Finds a user by keyword (account or phone number). A friend (or oneself) opens the read-only
 * friend profile, anyone else the stranger profile; no match shows "该用户不存在".
 */
public class SearchUserActivity extends BaseActivity implements SearchInfoContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private SearchInfoContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("添加朋友");
        // The presenter receives this activity and calls back into it through the contract's View
        // methods.
        presenter = new SearchInfoPresenter(this, this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // The input is trimmed first, so a box holding only spaces counts as empty: no request is
        // sent and the label stays as it was.
        String keyword = etSearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            // The not-found label is hidden before each new search, so an earlier miss does not
            // stay on screen; onEmpty shows it again only if this search also finds nothing.
            tvEmpty.setVisibility(View.GONE);
            presenter.searchFriend(keyword);
        }
    }

    @Override
    public void showUserInfo(FriendInfobean bean) {
        // friend_state 0 (friend) and 3 (self) open the friend profile. Every other value, such as
        // 1 or 2, opens the stranger profile.
        boolean friend = bean.getFriend_state() == 0 || bean.getFriend_state() == 3;
        Intent intent = new Intent(this, friend ? FriendUserInfoActivity.class : StrangerUserInfoActivity.class);
        // The whole bean travels as a Serializable extra, so the opened screen must read the key
        // "friendUserInfo".
        intent.putExtra("friendUserInfo", bean);
        startActivity(intent);
    }

    @Override
    public void onEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
