/*
 * Lets the user set up a money split for a group: a total amount, a packet count and an optional
 * amount per packet, which is then either submitted or sent off for random amounts through
 * RedGamePresenter. moneyList holds one string per packet, and an empty string means the amount is
 * unset. Typing a count rebuilds the list with that many blanks, tapping a grid cell edits one
 * entry through ChangeMoneyDialog, and the clear button blanks every entry. Submit and random both
 * join the set entries into a bracketed list before calling the presenter. The presenter's
 * callbacks either replace the list with new amounts or close the screen.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.redpacket.adapter.PackMoneyAdapter;
import com.sytatro.fengxin.ui.main.redpacket.contract.RedGameContract;
import com.sytatro.fengxin.ui.main.redpacket.presenter.RedGamePresenter;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.widget.CashierInputFilter;
import com.sytatro.fengxin.widget.ChangeMoneyDialog;

import java.util.ArrayList;
import java.util.List;

public class HowMoneyCountGameActivity extends BaseActivity implements RedGameContract.View {
    @BindView(R.id.et_sum_money)
    EditText etSumMoney;
    @BindView(R.id.et_redpack_count)
    EditText etRedpackCount;
    @BindView(R.id.red_money_recycle)
    RecyclerView redMoneyRecycle;
    @BindView(R.id.btn_clear_money)
    TextView btnClearMoney;
    @BindView(R.id.btn_random_money)
    TextView btnRandomMoney;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Group id read from the launching intent's "group_id" extra. It is passed unchanged to the
     * submit call and is null if the extra is absent.
     */
    private String group_id;
    private RedGameContract.Presenter presenter;
    private PackMoneyAdapter adapter;
    /**
     * One entry per packet, with an empty string for an amount not yet set. The adapter shows this
     * list, and showRandomMoney swaps in a different list object.
     */
    private List<String> moneyList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_how_money_count_game);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("几元几包");
        group_id = getIntent().getStringExtra("group_id");
        presenter = new RedGamePresenter(this, this);
        // The total-amount field gets CashierInputFilter as its only input filter, which replaces
        // any filters set in the layout.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        etSumMoney.setFilters(filters);
        // Three-column grid. Nested scrolling is turned off so the grid moves with its enclosing
        // layout instead of scrolling on its own.
        redMoneyRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        redMoneyRecycle.setNestedScrollingEnabled(false);
        adapter = new PackMoneyAdapter(moneyList);
        adapter.bindToRecyclerView(redMoneyRecycle);
        redMoneyRecycle.setAdapter(adapter);
        etRedpackCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the count discards every amount already entered. Typing 4 gives
                // four blank cells, and deleting the text leaves an empty grid.
                moneyList.clear();
                if (!TextUtils.isEmpty(s.toString())) {
                    int num = Integer.parseInt(s.toString());
                    for (int i = 0; i < num; i++) {
                        moneyList.add("");
                    }
                    adapter.setNewData(moneyList);
                } else {
                    adapter.setNewData(moneyList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped cell's index in moneyList. The dialog starts from that
                // cell's current amount, and when it reports a new one, the amount is written back
                // to the same slot and the grid is refreshed.
                String money = moneyList.get(position);
                ChangeMoneyDialog changeMoneyDialog = new ChangeMoneyDialog(HowMoneyCountGameActivity.this, money) {
                    @Override
                    public void getMoney(String money) {
                        super.getMoney(money);
                        moneyList.set(position, money);
                        adapter.setNewData(moneyList);
                    }
                };
                changeMoneyDialog.show();
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.btn_clear_money, R.id.btn_random_money})
    public void onViewClicked(View view) {
        // Submit and random use the same join. Each nonempty entry is appended followed by a
        // comma, the trailing comma is dropped and brackets are added, so ["1", "", "2"] gives
        // "[1,2]" and ["3"] gives "[3]". If no entry is set, the string stays empty with no
        // brackets.
        StringBuffer buffer;
        String moneyString;
        switch (view.getId()) {
            case R.id.btn_submit:
                buffer = new StringBuffer();
                for (int i = 0; i < moneyList.size(); i++) {
                    if (!TextUtils.isEmpty(moneyList.get(i))) {
                        if (moneyList.size() == 1) {
                            buffer.append(moneyList.get(0));
                        } else {
                            buffer.append(moneyList.get(i));
                            buffer.append(",");
                        }
                    }
                }
                moneyString = buffer.toString();
                if (!TextUtils.isEmpty(moneyString)) {
                    // only a trailing separator is dropped
                    if (moneyString.endsWith(",")) {
                        moneyString = moneyString.substring(0, moneyString.length() - 1);
                    }
                    moneyString = "[" + moneyString + "]";
                }
                // Sends the total and count fields as raw typed text; this method does not check
                // them.
                presenter.howMoneyGame(group_id, 5, etSumMoney.getText().toString(), etRedpackCount.getText().toString(),moneyString);
                break;
            case R.id.btn_clear_money:
                // With no packets there is nothing to clear, so the user is told the count is
                // unset and the list is left alone.
                if (moneyList.size() == 0) {
                    ToastUtil.showToast("还未设置红包数量");
                    return;
                }
                for (int i = 0; i < moneyList.size(); i++) {
                    // Blanks each slot but keeps the count, so the grid keeps the same number of
                    // cells.
                    moneyList.set(i, "");
                }
                adapter.setNewData(moneyList);
                break;
            case R.id.btn_random_money:
                buffer = new StringBuffer();
                for (int i = 0; i < moneyList.size(); i++) {
                    if (!TextUtils.isEmpty(moneyList.get(i))) {
                        if (moneyList.size() == 1) {
                            buffer.append(moneyList.get(0));
                        } else {
                            buffer.append(moneyList.get(i));
                            buffer.append(",");
                        }
                    }
                }
                moneyString = buffer.toString();
                if (!TextUtils.isEmpty(moneyString)) {
                    // only a trailing separator is dropped
                    if (moneyString.endsWith(",")) {
                        moneyString = moneyString.substring(0, moneyString.length() - 1);
                    }
                    moneyString = "[" + moneyString + "]";
                }
                // Only the joined amounts and the two field values are passed; the list itself is
                // not changed here.
                presenter.randomRedMoney(etSumMoney.getText().toString(), etRedpackCount.getText().toString(), moneyString);
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showRandomMoney(List<String> data) {
        // Replaces the list object rather than its contents. The count watcher, the item click
        // handler and the buttons all read this field, so from now on they act on the new list.
        moneyList = data;
        adapter.setNewData(moneyList);
    }

    @Override
    public void setSuccess() {
        // Closing the screen is the only response to a successful submit.
        finish();
    }
}
