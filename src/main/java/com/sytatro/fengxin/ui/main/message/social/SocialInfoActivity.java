/*
 * Shows another user's social profile from intent extras: their signature, their source and the
 * number of groups shared with them. Tapping the shared-groups row opens CommentGroupActivity for
 * that user, but only when the count is above zero.
 */
package com.sytatro.fengxin.ui.main.message.social;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;

/**
 * @描述 社交资料界面
 */
public class SocialInfoActivity extends BaseActivity {

    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_resouse)
    TextView tv_resouse;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.layout_comment_group)
    LinearLayout layoutCommentGroup;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_socailinfo);
        ButterKnife.bind(this);
        setActivityTitle("社交资料");
    }

    @Override
    protected void processLogic() {
        tv_sign.setText(getIntent().getStringExtra("sign"));
        tv_resouse.setText(getIntent().getStringExtra("source"));
        // A missing count defaults to 0 and shows as "0个".
        tv_num.setText(getIntent().getIntExtra("common_group_count", 0) + "个");
        layoutCommentGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no shared groups the tap does nothing, so the group list is never opened
                // for an empty result.
                if (getIntent().getIntExtra("common_group_count", 0) > 0) {
                    Intent intent = new Intent(SocialInfoActivity.this, CommentGroupActivity.class);
                    // The userId extra is forwarded unchanged; CommentGroupActivity sends it as
                    // user_id in its request.
                    intent.putExtra("userId", getIntent().getStringExtra("userId"));
                    startActivity(intent);
                }
            }
        });
    }
}
