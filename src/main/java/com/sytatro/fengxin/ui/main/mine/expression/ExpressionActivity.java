package com.sytatro.fengxin.ui.main.mine.expression;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.util.MyEmojiconUtil;

/** My stickers: the emoticon packs the user has added (as synced after login). */
public class ExpressionActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_expression);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("我的表情");
        LinearLayout list = findViewById(R.id.ll_expression);
        for (EaseEmojiconGroupEntity group : MyEmojiconUtil.createData()) {
            TextView row = new TextView(this);
            row.setPadding(40, 30, 40, 30);
            row.setText(group.getName() + "（" + group.getEmojiconList().size() + "）");
            list.addView(row);
        }
    }
}
