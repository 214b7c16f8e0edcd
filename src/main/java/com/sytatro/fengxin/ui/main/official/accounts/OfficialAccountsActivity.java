/*
 * Runs the followed-accounts screen: processLogic wires the search box to the list's filter and
 * each row to AccountDetailActivity. onResume fetches the followed accounts with the user's token
 * and hands them to the list's init. Since init keeps the current filter, a reload after returning
 * from a detail or search screen shows the fresh list still narrowed by what is typed.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.List;

/**
 * The official accounts the user follows, filtered by the search box; a row opens the account,
 * the search and add icons open the account search. Reloaded on each return.
 */
public class OfficialAccountsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.contact_list)
    OfficialAccountList contactListView;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.search_et)
    EditText searchEt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_official_accounts);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        tvTitle.setText("公众号");
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, on the whole text.
                contactListView.filter(s);
            }
        });
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OfficialAccountsActivity.this, AccountDetailActivity.class);
                Bundle bundle = new Bundle();
                // getAccount resolves the position against the filtered list, so the tapped row's
                // account is sent under "AccountInfo", not the one at that index in the full list.
                bundle.putSerializable("AccountInfo", contactListView.getAccount(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in processLogic makes every return to the screen pick up
        // follows or unfollows made elsewhere.
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<List<OfficialAccountBean>>>post(UrlUtils.myFollowPublicNumber)
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<OfficialAccountBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<OfficialAccountBean>>> response) {
                        // The answer may come after the bound views have been cleared; this check
                        // skips it then.
                        if (contactListView != null) {
                            // init accepts a null result and shows an empty list.
                            contactListView.init(response.body().getResult());
                        }
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.iv_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_search:
            case R.id.iv_add:
                startActivity(new Intent(this, AccountSearchActivity.class));
                break;
        }
    }
}
