/*
 * Shows the cached user's profile, redrawn from the cached LoginBean in every onResume, and lets
 * each row change one field. Nickname, signature and, while it is still empty, the account name
 * are edited in InfoInputActivity, which saves the cache itself. Sex and address are posted
 * straight to the profile-edit endpoint from a dialog or a city picker, and on status 1 the label
 * and the cache are updated. The avatar takes two steps: the picked image is uploaded to object
 * storage under a key built from currentTime, then that key is posted as user_logo and the
 * returned URLs are cached.
 */
package com.sytatro.fengxin.ui.main.mine.myinfo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.ossoperator.OSSOperUtils;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.widget.QCodeDialog;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity {

    /**
     * Reused by the nickname and signature rows, with each click building a fresh Intent into it.
     */
    Intent intent = null;

    @BindView(R.id.tv_qcode)
    TextView tv_qcode;
    @BindView(R.id.ivHeader)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.layout_sign)
    LinearLayout layout_sign;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_myinfo);
        setActivityTitle("个人信息");

        ButterKnife.bind(this);

    }

    /**
     * Holds the compressed paths of the latest picker result. It is cleared before each refill so
     * that index 0 is the image just chosen.
     */
    List<String> imagePaths;

    @Override
    protected void processLogic() {
        imagePaths = new ArrayList<>();
        // the account can be set once: while it is empty, its row opens the input for it
        tv_qcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountUtils.getUser().getUser_name())) {
                    startActivity(new Intent(MyInfoActivity.this, InfoInputActivity.class).putExtra("type", 3));
                }
            }
        });
    }

    /**
     * Seconds since the epoch, captured when the header is tapped and reused in onActivityResult
     * for both the upload key and the user_logo parameter, so the two name the same object. For
     * example, 1,234,567 ms gives "1234" and the key "head/1234head.jpg".
     */
    String currentTime;

    @OnClick({R.id.layout_nick,R.id.layout_address, R.id.layout_sex, R.id.layout_qcode, R.id.layout_sign,R.id.ivHeader})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivHeader:
                //时间戳（秒）
                 currentTime = String.valueOf(System.currentTimeMillis()/1000);
                // Single selection, square crop and compression are all on, so the result holds at
                // most one item, and its compressed path is the file that gets uploaded.
                PictureSelector.create(MyInfoActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .withAspectRatio(1,1)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(false)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.layout_sex:
                showSexDialog();
                break;
            case R.id.layout_qcode:
                // Shows the current cached user in the QR-code dialog, which closes when the user
                // touches outside it.
                Dialog dialog = new QCodeDialog(MyInfoActivity.this,AccountUtils.getUser());
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.layout_nick:
                intent = new Intent(MyInfoActivity.this, InfoInputActivity.class);
                intent.putExtra("type",1);
                // The current value is passed as the prefill extra that InfoInputActivity reads
                // for this type.
                intent.putExtra("nick",AccountUtils.getUser().getNickname());
                startActivity(intent);
                break;
            case R.id.layout_sign:
                intent = new Intent(MyInfoActivity.this, InfoInputActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("user_signature",AccountUtils.getUser().getUser_signature());
                startActivity(intent);
                break;
            // The picker opens on its given default province and city and shows only province and
            // city columns, so the district argument of onSelected goes unused.
            case R.id.layout_address:

                //自定义控件
                CityPickerView cityPicker = new CityPickerView.Builder(MyInfoActivity.this)
                        .textSize(20)
                        .title("地址选择")
                        .province("山东")
                        .city("临沂")
                        .textColor(Color.parseColor("#000000"))//文字颜色
                        .confirTextColor("#000000")//确定按钮文字颜色
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .onlyShowProvinceAndCity(true)
                        .build();
                cityPicker.show();
                //监听选择点击事件及返回结果
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(final ProvinceBean province, final CityBean city, DistrictBean district) {
                        // Province and city names are joined with no separator, so province "A"
                        // and city "B" give "AB". That same string is sent, shown and cached.
                        HttpParams params = new HttpParams();
                        params.put("token", AccountUtils.getUserToken());
                        params.put("user_address",province.getName()+city.getName());
                        OkGo.<String>post("https://app.example/Api/UserApi/editUserInfo").params(params).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject object = new JSONObject(response.body());
                                    // The label and the cache change only on status 1, the
                                    // server's info message is toasted either way, and a non-JSON
                                    // body is only logged.
                                    if (object.getInt("status") == 1) {
                                        tv_address.setText(province.getName()+city.getName());
                                        LoginBean bean = AccountUtils.getUser();
                                        bean.setUser_address(province.getName()+city.getName());
                                        AccountUtils.saveUserCache(bean);
                                    }
                                    ToastUtil.showToast(object.getString("info"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    }
                    //监听返回事件
                    @Override
                    public void onCancel() {

                    }

                });
                cityPicker.show();

                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-row dialog whose state starts from the tvSex label: "男" checks the first
     * button, any other non-empty text checks the second, and an empty label leaves both
     * unchecked.
     */
    private void showSexDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyInfoActivity.this);
        View dialogview = View.inflate(context, R.layout.dialog_sex, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogview);
        final RadioButton iv_chooseman = dialogview.findViewById(R.id.iv_chooseman);
        final RadioButton iv_choosewoman = dialogview.findViewById(R.id.iv_choosewoman);
        LinearLayout manLayout = dialogview.findViewById(R.id.layout_man);
        if(!TextUtils.isEmpty(tvSex.getText().toString().trim())){
            if(tvSex.getText().toString().trim().equals("男")){
                iv_chooseman.setChecked(true);
                iv_choosewoman.setChecked(false);
            }else {
                iv_chooseman.setChecked(false);
                iv_choosewoman.setChecked(true);
            }
        }
        // The radio buttons are checked as soon as the row is tapped, before the server answers.
        // The label and the cache follow only on status 1.
        manLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_chooseman.setChecked(true);
                iv_choosewoman.setChecked(false);
                HttpParams params = new HttpParams();
                params.put("token", AccountUtils.getUserToken());
                // Gender codes are "1" for 男 and "2" for 女, matching the mapping in onResume.
                params.put("gender","1");
                OkGo.<String>post("https://app.example/Api/UserApi/editUserInfo").params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.getInt("status") == 1) {
                                tvSex.setText("男");
                                LoginBean bean = AccountUtils.getUser();
                                bean.setGender("1");
                                AccountUtils.saveUserCache(bean);
                            }
                            ToastUtil.showToast(object.getString("info"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The dialog is dismissed after every successful HTTP response, whatever
                        // its status. A refused choice therefore leaves the label unchanged, and
                        // reopening the dialog starts again from that label.
                        dialog.dismiss();
                    }

                });
            }
        });
        LinearLayout womanLayout = dialogview.findViewById(R.id.layout_woman);
        womanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_chooseman.setChecked(false);
                iv_choosewoman.setChecked(true);
                HttpParams params = new HttpParams();
                params.put("token", AccountUtils.getUserToken());
                // Mirrors the first row with code "2" and the label 女.
                params.put("gender","2");
                OkGo.<String>post("https://app.example/Api/UserApi/editUserInfo").params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.getInt("status") == 1) {
                                tvSex.setText("女");
                                LoginBean bean = AccountUtils.getUser();
                                bean.setGender("2");
                                AccountUtils.saveUserCache(bean);
                            }
                            ToastUtil.showToast(object.getString("info"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }

                });
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picker result is handled, because cancelling returns a different result
        // code, and in that case nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，取压缩后的路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    imagePaths.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        imagePaths.add(selectList.get(i).getCompressPath());
                    }
                    // The progress dialog covers only the storage upload and is dismissed before
                    // the second request is posted.
                    progressDialog.show();
                    progressDialog.setTitle("正在上传...");
                    // This is the first of two steps. The profile request is made only from this
                    // upload's success callback, so a failed upload leaves the profile unchanged.
                    OSSOperUtils.newInstance(MyInfoActivity.this).putObjectMethod("head/"+currentTime+"head.jpg", imagePaths.get(0), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            progressDialog.dismiss();
                            HttpParams params = new HttpParams();
                            params.put("token", AccountUtils.getUserToken());
                            params.put("user_logo", "head/"+currentTime+"head.jpg");
                            // The reply is parsed into LazyResponse<LogoBean>. On status 1, its
                            // thumbnail URL is shown in the header and given to the chat profile
                            // as the avatar, and it is cached together with the full logo, QR code
                            // and payment code returned with it.
                            OkGo.<LazyResponse<LogoBean>>post("https://app.example/Api/UserApi/editUserInfo").params(params).execute(new JsonCallback<LazyResponse<LogoBean>>() {
                                @Override
                                public void onSuccess(Response<LazyResponse<LogoBean>> response) {
                                    super.onSuccess(response);
                                    // status and info come from the wrapper, and data is read only
                                    // when status is 1.
                                    if (response.body().status == 1) {
                                        XImage.headImage(ivHeader, response.body().data.getUser_logo_thumb());

                                        LoginBean bean = AccountUtils.getUser();

                                        bean.setUser_logo(response.body().data.getUser_logo());
                                        bean.setUser_logo_thumb(response.body().data.getUser_logo_thumb());
                                        bean.setQr_code(response.body().data.getQr_code());
                                        bean.setPayment_code(response.body().data.getPayment_code());

                                        AccountUtils.saveUserCache(bean);
                                        DemoHelper.getInstance().getUserProfileManager()
                                                .setCurrentUserAvatar(response.body().data.getUser_logo_thumb());//设置用户头像
                                    }
                                    ToastUtil.showToast(response.body().info);
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The failure path is wrapped in runOnUiThread so that the dialog and
                            // the toast are touched on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    ToastUtil.showToast("头像上传失败");
                                }
                            });
                        }
                    });

                    break;
            }
        }
    }




    /**
     * Runs on each return from InfoInputActivity and from the picker, so every label is redrawn
     * from the cache on every visit.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LoginBean bean = AccountUtils.getUser();
                   // tv_qcode shows the account name, and while it is empty, the listener from
                   // processLogic lets a tap set it.
                   tv_qcode.setText(bean.getUser_name());
                   XImage.headImage(ivHeader, bean.getUser_logo_thumb());
                   tv_name.setText(bean.getNickname());
                   tv_sign.setText(bean.getUser_signature());
                   tv_address.setText(bean.getUser_address());
                   // Gender "1" shows 男, "2" shows 女, and any other value clears the label, which
                   // showSexDialog then treats as no selection.
                   if (AccountUtils.getUser().getGender().equals("1")) {
                       tvSex.setText("男");
                   } else if (AccountUtils.getUser().getGender().equals("2")) {
                       tvSex.setText("女");
                   } else {
                       tvSex.setText("");
                   }
    }
}
