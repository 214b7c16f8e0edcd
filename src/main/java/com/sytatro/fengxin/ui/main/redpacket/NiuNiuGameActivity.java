/*
 * Lets the user pick group members and give each an amount for a game red packet, then submits the
 * picks through the presenter. processLogic reads two group ids from the intent and sets up a
 * member list and a five-column grid of picked members. It loads the members from the server by
 * groupId, then wires search, amount editing and check toggling. Checked beans are the same
 * objects shown in the member list, and the right-hand button's count follows checkedUserList.
 * Submitting joins the picked members into an "id-money" string sent with group_id, and setSuccess
 * closes the screen.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.ui.main.message.bean.GrpupPeopleBean;
import com.sytatro.fengxin.ui.main.redpacket.adapter.CheckedUserAdapter;
import com.sytatro.fengxin.ui.main.redpacket.adapter.NiuGameUserAdapter;
import com.sytatro.fengxin.ui.main.redpacket.contract.RedGameContract;
import com.sytatro.fengxin.ui.main.redpacket.presenter.RedGamePresenter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.sytatro.fengxin.widget.ChangeMoneyDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NiuNiuGameActivity extends BaseActivity implements RedGameContract.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.checked_recycle)
    RecyclerView checkedRecycle;
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.member_recycle)
    RecyclerView memberRecycle;
    /**
     * Both come from intent extras of the same spelling: groupId keys the member request as
     * group_emchat_id, and group_id is sent with the final submission.
     */
    private String group_id;
    private String groupId;

    private RedGameContract.Presenter presenter;

    private NiuGameUserAdapter userAdapter;
    /**
     * Full member list, replaced by the list parsed from the server response; adapter positions
     * index into it when no search is active.
     */
    private List<GrpupPeopleBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Members the user has checked, in check order; entries are the row beans themselves, so
     * submission reads their current amounts.
     */
    private List<GrpupPeopleBean.DataBean> checkedUserList = new ArrayList<>();
    private CheckedUserAdapter checkedUserAdapter;

    /**
     * Adapter positions index into this list while isfilter is true.
     */
    private List<GrpupPeopleBean.DataBean> filterList = new ArrayList<>();//过滤好的bean
    private boolean isHaveFitInfo = false;//是否有符合条件的item
    private boolean isfilter = false;//是否处于过滤状态

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.niu_niu_game_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        tvTitle.setText("牛牛玩法");
        group_id = getIntent().getStringExtra("group_id");
        groupId = getIntent().getStringExtra("groupId");
        presenter = new RedGamePresenter(this, this);
        memberRecycle.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new NiuGameUserAdapter(dataBeanList);
        userAdapter.bindToRecyclerView(memberRecycle);
        memberRecycle.setAdapter(userAdapter);


        // Picked members are shown five per row.
        checkedRecycle.setLayoutManager(new GridLayoutManager(this, 5));
        checkedUserAdapter = new CheckedUserAdapter(checkedUserList);
        checkedUserAdapter.bindToRecyclerView(checkedRecycle);
        checkedRecycle.setAdapter(checkedUserAdapter);

        // The member list stays empty until this request's response arrives.
        getDataFromServer(groupId);

        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence searchStr, int i, int i1, int i2) {
                // Empty text leaves filter mode and shows the full list again; handlers then index
                // dataBeanList instead of filterList.
                if (TextUtils.isEmpty(searchStr.toString())) {
                    isfilter = false;
                    userAdapter.setNewData(dataBeanList);
                } else {
                    isfilter = true;
                    isHaveFitInfo = false;
                    filterList.clear();
                    // Matches nicknames by case-insensitive substring, e.g. typing "an" keeps
                    // "Anna" and "Dan"; the adapter is reset to filterList after each match.
                    for (int m = 0; m < dataBeanList.size(); m++) {
                        if (dataBeanList.get(m).getNickname().toLowerCase().contains(searchStr.toString().toLowerCase())) {
                            isHaveFitInfo = true;
                            filterList.add(dataBeanList.get(m));
                            userAdapter.setNewData(filterList);
                        }
                        // Reaching the last member with no match shows an empty list instead of
                        // the previous results.
                        if (m == dataBeanList.size() - 1 && !isHaveFitInfo) {
                            userAdapter.setNewData(null);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position indexes filterList during a search and dataBeanList otherwise, so the
                // dialog opens with that member's current amount.
                String money = "";
                if (isfilter) {
                    money = filterList.get(position).getUser_money();
                } else {
                    money = dataBeanList.get(position).getUser_money();
                }
                // The getMoney override receives the entered amount, writes it to the picked entry
                // with the same user id and to the row's bean, then refreshes both lists.
                ChangeMoneyDialog dialog = new ChangeMoneyDialog(NiuNiuGameActivity.this, money) {
                    @Override
                    public void getMoney(String money) {
                        super.getMoney(money);
                        // Checked entries are matched by user id, and only the first match is
                        // updated.
                        if (checkedUserList.size() > 0) {
                            for (int m = 0; m < checkedUserList.size(); m++) {
                                if (isfilter) {
                                    if (checkedUserList.get(m).getUser_id().equals(filterList.get(position).getUser_id())) {
                                        checkedUserList.get(m).setUser_money(money);
                                        break;
                                    }
                                } else {
                                    if (checkedUserList.get(m).getUser_id().equals(dataBeanList.get(position).getUser_id())) {
                                        checkedUserList.get(m).setUser_money(money);
                                        break;
                                    }
                                }
                            }
                            checkedUserAdapter.notifyDataSetChanged();
                        }


                        // Setting the amount on the row's bean and resetting the adapter data
                        // redraws the new amount in the member list.
                        if (isfilter) {
                            filterList.get(position).setUser_money(money);
                            userAdapter.setNewData(filterList);
                        } else {
                            dataBeanList.get(position).setUser_money(money);
                            userAdapter.setNewData(dataBeanList);
                        }
                    }
                };
                dialog.show();
            }
        });

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_checked:
                        // Toggles the row's checked state: checking needs an amount above zero,
                        // and unchecking removes the bean from checkedUserList.
                        boolean ischecked = false;
                        if (isfilter) {
                            ischecked = filterList.get(position).isIschecked();
                        } else {
                            ischecked = dataBeanList.get(position).isIschecked();
                        }
                        if (!ischecked) {
                            if (isfilter) {
                                // An empty amount, or one that parses to zero or below such as "0"
                                // or "-5", stops here with a toast and leaves the check state
                                // unchanged.
                                if (TextUtils.isEmpty(filterList.get(position).getUser_money()) || !(Double.valueOf(filterList.get(position).getUser_money())>0)) {
                                    ToastUtils.showShort("请填写金额");
                                    return;
                                }
                                checkedUserList.add(filterList.get(position));
                                // The right-hand button shows the picked count in parentheses.
                                tvRight.setText("完成(" + checkedUserList.size() + ")");
                            } else {
                                if (TextUtils.isEmpty(dataBeanList.get(position).getUser_money()) || !(Double.valueOf(dataBeanList.get(position).getUser_money())>0)) {
                                    ToastUtils.showShort("请填写金额");
                                    return;
                                }
                                checkedUserList.add(dataBeanList.get(position));
                                tvRight.setText("完成(" + checkedUserList.size() + ")");
                            }
                        } else {
                            // List.remove(Object) drops the first entry equal to the row's bean,
                            // which is the bean added when it was checked.
                            checkedUserList.remove(isfilter ? filterList.get(position) : dataBeanList.get(position));
                            tvRight.setText("完成(" + checkedUserList.size() + ")");
                        }
                        // The flag is flipped only here, after the list update, so the early
                        // returns above leave it unset.
                        if (isfilter) {
                            filterList.get(position).setIschecked(!ischecked);
                            userAdapter.setNewData(filterList);
                        } else {
                            dataBeanList.get(position).setIschecked(!ischecked);
                            userAdapter.setNewData(dataBeanList);
                        }
                        checkedUserAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Posts the group id and the stored user token. On status 1 the body is parsed into
     * GrpupPeopleBean and its data list replaces dataBeanList; any other status toasts the
     * server's info text. The progress dialog is dismissed on both success and error.
     */
    private void getDataFromServer(String groupId) {
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("group_emchat_id", groupId);
        httpParams.put("token", AccountUtils.getUserToken());
        OkGoRequest.post("https://app.example/Api/Group/getGroupMemberList", this, httpParams,
                new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        progressDialog.dismiss();
                        try {
                            // The body is first read as a plain JSON object only to check status
                            // and info before the typed parse.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            String info = jsonObject.optString("info");
                            if (status == 1) {
                                GrpupPeopleBean grpupPeopleBean = JSON.parseObject(response.body(), GrpupPeopleBean.class);
                                dataBeanList = grpupPeopleBean.getData();
                                userAdapter.setNewData(dataBeanList);
                            } else {
                                ToastUtils.showShort(info);
                            }

                        } catch (JSONException e) {
                            // A body that fails to parse gets the same toast as a network failure.
                            ToastUtils.showShort("网络错误");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progressDialog.dismiss();
                        ToastUtils.showShort("网络错误");
                    }
                });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        // At least one picked member is needed; otherwise a toast asks for recipients.
        if (checkedUserList.size() == 0) {
            ToastUtils.showShort("请设置领取人员");
            return;
        }
        StringBuffer buffer = new StringBuffer();
        String userList = "";
        // Entries are joined as user_id-money with commas, e.g. ids 7 and 9 with amounts 1.5 and 2
        // give "7-1.5,9-2"; the loop branch trims the trailing comma.
        if (checkedUserList.size() == 1) {
            buffer.append(checkedUserList.get(0).getUser_id()).append("-").append(checkedUserList.get(0).getUser_money());
            userList = buffer.toString();
        } else {
            for (int i = 0; i < checkedUserList.size(); i++) {
                buffer.append(checkedUserList.get(i).getUser_id());
                buffer.append("-");
                buffer.append(checkedUserList.get(i).getUser_money());
                buffer.append(",");
            }
            userList = buffer.toString().substring(0, buffer.toString().length() - 1);

        }
        // Sends the joined string with group_id through the presenter; the screen closes when the
        // presenter calls setSuccess.
        presenter.niuniuGame(group_id, 3, userList);
    }

    @Override
    public void setSuccess() {
        finish();
    }

    /**
     * These callbacks have empty bodies, so random amounts, errors and empty results from the
     * presenter leave the screen as it is.
     */
    @Override
    public void showRandomMoney(List<String> list) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onEmpty() {

    }
}
