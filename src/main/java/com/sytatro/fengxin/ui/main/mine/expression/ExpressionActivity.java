/*
 * Fills a vertical container with one plain text row per emoticon group from
 * MyEmojiconUtil.createData, showing each group's name and how many emoticons it holds.
 * processLogic only appends rows and never removes them, so each call adds a full new set.
 */
package com.sytatro.fengxin.ui.main.mine.expression;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.util.MyEmojiconUtil;

/** My stickers: the emoticon packs the user has added (as synced after login). */
public class ExpressionActivity extends BaseActivity {

    @BindView(R.id.ll_expression)
    LinearLayout list;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_expression);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("我的表情");
        for (EaseEmojiconGroupEntity group : MyEmojiconUtil.createData()) {
            TextView row = new TextView(this);
            // These padding values are raw pixels, not dp, so the spacing looks smaller on denser
            // screens.
            row.setPadding(40, 30, 40, 30);
            // The counts sit in full-width brackets: a group named A holding 12 emoticons shows as
            // "A（12）".
            row.setText(group.getName() + "（" + group.getEmojiconList().size() + "）");
            list.addView(row);
        }
    }
}
