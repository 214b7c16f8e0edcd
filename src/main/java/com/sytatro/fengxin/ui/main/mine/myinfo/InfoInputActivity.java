/*
 * Edits one profile text field, chosen by the int extra "type": 1 prefills the "nick" extra with a
 * 10-character cap, 2 prefills "user_signature" with a 20-character cap, and 3 starts empty with a
 * 16-character cap for the account name. Tapping the right-hand title button checks the trimmed
 * text and passes it to updateInfo in the slot for that type, leaving the other two slots empty.
 * updateInfo posts the non-empty values with the user token to the profile-edit endpoint. On
 * status 1 it copies them into the cached LoginBean, saves it and finishes, handing control back
 * to MyInfoActivity, whose onResume redraws from that cache.
 */
package com.sytatro.fengxin.ui.main.mine.myinfo;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.hyphenate.chatuidemo.DemoHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoInputActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    Context context;
    /**
     * Falls back to 1 when the extra is absent, and is read again on each save tap to choose the
     * check and the updateInfo slot.
     */
    private int type;//type 1=昵称 2=签名 3=账号
    private String  oldText = "";
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_detail_input);
        ButterKnife.bind(this);
        context=this;
        type = getIntent().getIntExtra("type",1);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        // If the extra for type 1 or 2 is missing, oldText becomes null, so length() throws and
        // the catch skips that branch's title, hint and filter.
        try {
            if (type == 1) {
                oldText = getIntent().getStringExtra("nick");
                etContent.setText(oldText);
                etContent.setSelection(oldText.length());

                tvTitle.setText("更改昵称");
                etContent.setHint("请输入昵称");
                // The filter is installed after setText, so a longer prefilled value stays whole
                // and the cap limits only further typing.
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            } else if (type == 2) {
                oldText = getIntent().getStringExtra("user_signature");
                etContent.setText(oldText);
                etContent.setSelection(oldText.length());

                tvTitle.setText("个性签名");
                etContent.setHint("请输入个性签名");
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            } else if (type == 3) {
                tvTitle.setText("账号");
                etContent.setHint("请输入账号(仅可设置一次)");
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Types 1 and 2 refuse blank or whitespace-only input, while type 3 sends the
                // trimmed text unchecked. For example, type 2 with "  hi  " calls updateInfo("hi",
                // "", "").
                if (type==1){
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())){
                        ToastUtils.showShort("昵称不能为空");
                        return;
                    }
                    updateInfo("",etContent.getText().toString().trim(),"");
                }else if (type==2){
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())){
                        ToastUtils.showShort("签名不能为空");
                        return;
                    }
                    updateInfo(etContent.getText().toString().trim(),"","");
                }else if (type==3){
                    updateInfo("","",etContent.getText().toString().trim());
                }
                break;
        }
    }
    /**
     * An empty argument is left out of both the request and the cache update. On the request side,
     * user_name is the exception and is put even when empty.
     */
    public void updateInfo(final String  sign, final String  nick_name, final String  user_name) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        if(!TextUtils.isEmpty(sign)){
            params.put("user_signature",sign);
        }
        if(!TextUtils.isEmpty(nick_name)){
            params.put("nickname",nick_name);
        }

        params.put("user_name",user_name);
        OkGo.<String>post("https://app.example/Api/UserApi/editUserInfo").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A body that is not JSON with an integer "status" and a string "info" ends in
                    // the catch and the network-error toast.
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("status") == 1) {
                        LoginBean bean = AccountUtils.getUser();
                        if(!TextUtils.isEmpty(sign)){
                            bean.setUser_signature(sign);
                        }

                        if(!TextUtils.isEmpty(nick_name)){
                            bean.setNickname(nick_name);
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(nick_name);
                        }

                        if(!TextUtils.isEmpty(user_name)){
                            bean.setUser_name(user_name);
                        }


                        // The cache is saved before finish() so that MyInfoActivity.onResume reads
                        // the new value. On any other status the screen stays open and shows the
                        // server's info toast.
                        AccountUtils.saveUserCache(bean);
                        finish();
                    }
                    ToastUtil.showToast(object.getString("info"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("网络错误");
                }
            }
        });
    }

}
