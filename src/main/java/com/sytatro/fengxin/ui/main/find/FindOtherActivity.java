/*
 * Shows one of three content screens, picked by the integer "type" extra in the launching intent,
 * under a back bar and a title. onCreate sets the layout, binds the views, reads the type and
 * commits a replace transaction that puts the matching fragment into the container and sets the
 * title. Types 1, 2 and 3 select a screen; any other value, including a missing extra, leaves the
 * title as the layout defines it and the container empty.
 */
package com.sytatro.fengxin.ui.main.find;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.circle.CommonQuanFragment;
import com.sytatro.fengxin.ui.main.circle.LotteryTicketFragment;

public class FindOtherActivity extends BaseActivity {

    /**
     * Read once in onCreate; not written again afterwards.
     */
    int type;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    private CommonQuanFragment firstInfoFragment, gameFragment;
    private LotteryTicketFragment ticketFragment;

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_other);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view and throws if any is absent.
        ButterKnife.bind(this);

        // The default of 0 matches no case below, so launching without the extra shows no
        // fragment.
        type = getIntent().getIntExtra("type", 0);

        // All three fragments are built but only the selected one is added, replacing the one a
        // recreate restores; type 1 uses newInstance(2) and type 3 uses newInstance(1).
        gameFragment = CommonQuanFragment.newInstance(1);
        ticketFragment = new LotteryTicketFragment();
        firstInfoFragment = CommonQuanFragment.newInstance(2);

        switch (type) {
            case 1:
                tvTitle.setText("头条");
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, firstInfoFragment).commit();
                break;
            case 2:
                tvTitle.setText("彩票");
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ticketFragment).commit();
                break;

            case 3:
                tvTitle.setText("游戏");
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, gameFragment).commit();
                break;

        }
    }

    @Override
    protected void processLogic() {

    }


    /**
     * Wired by the generated binding through a debouncing listener, so rapid double taps call
     * finish only once.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
