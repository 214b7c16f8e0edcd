/*
 * Shows one official account's profile header, a paged list of its articles and a three-entry
 * option menu, and hands all network work to an AccountDetailContract presenter. onCreate reads
 * the account from the launching intent, builds the list and header, starts a refresh and asks for
 * the menu data. The presenter answers through the LiftData, LiftOptionData, LiftFocusData,
 * onEmpty and onError callbacks. Paging state in page and current decides whether a load-more call
 * goes to the presenter. Tapping an article or a menu entry opens WebViewActivity with that item's
 * link.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.CommonResult;
import com.sytatro.fengxin.ui.main.web.WebViewActivity;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the refresh and load-more listener of the
 * SmartRefreshLayout, so list requests only start from onRefresh and onLoadmore.
 */
public class AccountDetailActivity extends BaseActivity implements AccountDetailContract.View,
        OnRefreshListener, OnLoadmoreListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.op1_iv)
    ImageView op1Iv;
    @BindView(R.id.op1_tv)
    TextView op1Tv;
    @BindView(R.id.op1_ly)
    LinearLayout op1Ly;
    @BindView(R.id.op2_iv)
    ImageView op2Iv;
    @BindView(R.id.op2_tv)
    TextView op2Tv;
    @BindView(R.id.op2_ly)
    LinearLayout op2Ly;
    @BindView(R.id.op3_iv)
    ImageView op3Iv;
    @BindView(R.id.op3_tv)
    TextView op3Tv;
    @BindView(R.id.op3_ly)
    LinearLayout op3Ly;
    @BindView(R.id.op_ly)
    LinearLayout opLy;

    /**
     * Wraps articleBeanList itself, so the adapter and the click handler index the same list.
     */
    private NewsAdapter adapter;
    View headerView;
    AccountDetailContract.Presenter presenter;
    /**
     * Replaced in onCreate by the serialized "AccountInfo" extra; addHeader and the article
     * requests read it after that.
     */
    OfficialAccountBean accountInfo = new OfficialAccountBean();
    /**
     * Set by addHeader and later relabeled by LiftFocusData, so it must not be touched before the
     * header is built.
     */
    TextView focusTv;
    String accountId;
    private List<ArticleBean> articleBeanList = new ArrayList<>();
    //分页设置
    private int page = 1;
    /**
     * Total number of articles held after the last LiftData; onLoadmore compares it with page * 10
     * to tell whether the last page was full.
     */
    private int current = 0;

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * The order of steps matters: views are bound first, then the account is read, then the
     * adapter is created before addHeader uses it, and only then does autoRefresh start the first
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ButterKnife.bind(this);

        tvTitle.setText("详情");
        presenter = new AccountDetailPresenter(this, this);
        // The launching intent must carry an OfficialAccountBean under "AccountInfo"; its public
        // id keys every request made from this screen.
        accountInfo = (OfficialAccountBean) getIntent().getSerializableExtra("AccountInfo");
        accountId = accountInfo.getPublic_id();

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycleView.addItemDecoration(mDividerItemDecoration);
        adapter = new NewsAdapter(articleBeanList);
        // bindToRecyclerView attaches the adapter to this RecyclerView so that header views can be
        // added to it afterwards.
        adapter.bindToRecyclerView(recycleView);
        recycleView.setAdapter(adapter);

        smartRefreshView.setOnRefreshListener(this);
        smartRefreshView.setOnLoadmoreListener(this);

        // Must run after the adapter exists, because addHeader removes and re-adds the header on
        // it.
        addHeader();
        // Triggers onRefresh with a spinner, which resets page to 1 and loads the first page.
        smartRefreshView.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(AccountDetailActivity.this, WebViewActivity.class);
                // The position here is used directly as an index into articleBeanList.
                intent.putExtra("url", articleBeanList.get(position).getLink()); //网址
                intent.putExtra("title", "详情"); //标题
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        //头部菜单列表
        presenter.getOptionData(accountId);
    }

    /**
     * Inflates the profile header, fills it from accountInfo and wires the follow button. It
     * replaces any previous header, so calling it again does not stack headers.
     */
    private void addHeader() {
        headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.official_account_header, null);

        ImageView img = (ImageView) headerView.findViewById(R.id.avatar_iv);
        TextView nameTv = (TextView) headerView.findViewById(R.id.name_tv);
        TextView descTv = (TextView) headerView.findViewById(R.id.intro_tv);
        focusTv = (TextView) headerView.findViewById(R.id.focus_tv);

        // With no account the header keeps its layout defaults, but the click listener is still
        // attached.
        if (accountInfo != null) {
            XImage.loadImage(img, accountInfo.getLogo());
            nameTv.setText(accountInfo.getName());
            descTv.setText(accountInfo.getDes());

            // is_follow equal to "1" means already following, so the button offers to stop; any
            // other value, including null, shows the follow label.
            if ("1".equals(accountInfo.getIs_follow())) {
                focusTv.setText("不再关注");
            } else {
                focusTv.setText("关注");
            }
        }

        focusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        // Clearing first keeps exactly one header on the adapter.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }

    /**
     * Asks for confirmation before toggling the follow state. The request goes through
     * presenter.focus, and the new label is set only when LiftFocusData receives the server reply.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要执行此项操作吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        presenter.focus(accountId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * ButterKnife routes these five views here after bind; the three option bars each open their
     * own popup.
     */
    @OnClick({R.id.img_back, R.id.iv_search,R.id.op1_ly,R.id.op2_ly,R.id.op3_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(AccountDetailActivity.this, AccountSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.op1_ly:
                showPop();
                break;
            case R.id.op2_ly:
                showPop2();
                break;
            case R.id.op3_ly:
                showPop3();
                break;
            default:
                break;
        }
    }

    private PopupWindow mPopWindow1,mPopWindow2,mPopWindow3;
    private EasyPopup mCirclePop1,mCirclePop2,mCirclePop3;

    /**
     * These start empty, so a popup opened before LiftOptionData arrives shows no rows.
     * LiftOptionData swaps in the server lists.
     */
    private List<OptionsBean.OptionName> nameList1 = new ArrayList<>();
    private List<OptionsBean.OptionName> nameList2 = new ArrayList<>();
    private List<OptionsBean.OptionName> nameList3 = new ArrayList<>();

    /**
     * Builds a new EasyPopup on each tap and reads nameList1 at that moment, so it always shows
     * the latest option data.
     */
    private void showPop() {
        mCirclePop1 = EasyPopup.create()
                .setContentView(this, R.layout.white_popuplayout)
                .setFocusAndOutsideEnable(true)
                .apply();
        ArrayList<String> list = new ArrayList<>();
        list.add("距10天");
        list.add("距1个月");
        list.add("距2个月");
        list.add("距3个月");
        list.add("3个月以上");
        list.add("6个月以上");
        list.add("9个月以上");
        list.add("10个月以上");
        list.add("12个月以上");

        // The list view comes from the popup's own content layout, white_popuplayout.
        ListView lv = (ListView) mCirclePop1.findViewById(R.id.popup_lv);
        lv.setAdapter(new PopListAdapter(context, nameList1));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(AccountDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", nameList1.get(position).getUrl()); //网址
                intent.putExtra("title", "详情"); //标题
                intent.putExtra("type", 2);
                startActivity(intent);

                // Dismissed after the web page starts, so going back returns to the bare detail
                // screen.
                mCirclePop1.dismiss();
            }
        });
        mCirclePop1.showAtAnchorView(op1Ly, 1, 1, 0, 0);
    }

    private void showPop2() {
        mCirclePop2 = EasyPopup.create()
                .setContentView(this, R.layout.white_popuplayout)
                .setFocusAndOutsideEnable(true)
                .apply();
        ListView lv = (ListView) mCirclePop2.findViewById(R.id.popup_lv);
        lv.setAdapter(new PopListAdapter(context, nameList2));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(AccountDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", nameList2.get(position).getUrl()); //网址
                intent.putExtra("title", "详情"); //标题
                intent.putExtra("type", 2);
                startActivity(intent);

                mCirclePop2.dismiss();
            }
        });
        mCirclePop2.showAtAnchorView(op2Ly, 1, 0, 0, 0);
    }

    private void showPop3() {
        mCirclePop3 = EasyPopup.create()
                .setContentView(this, R.layout.white_popuplayout)
                .setFocusAndOutsideEnable(true)
                .apply();
        ListView lv = (ListView) mCirclePop3.findViewById(R.id.popup_lv);
        lv.setAdapter(new PopListAdapter(context, nameList3));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(AccountDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", nameList3.get(position).getUrl()); //网址
                intent.putExtra("title", "详情"); //标题
                intent.putExtra("type", 2);
                startActivity(intent);

                mCirclePop3.dismiss();
            }
        });
        mCirclePop3.showAtAnchorView(op3Ly, 1, 0, 0, 0);
    }

    /**
     * Positions a TestPopupWindow above op1Ly. It measures the content first because an unshown
     * popup has no size yet.
     */
    private void showPop1() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.white_popuplayout, null);
        mPopWindow1 = new PopupWindow(contentView);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int left = SizeUtils.dp2px(50);
        int top = SizeUtils.dp2px(60);

        // Half the screen width minus 50dp; for example, on a 1080px screen at density 3 the
        // result is 540 - 150 = 390px.
        mPopWindow1.setWidth(width/2 - left);
        mPopWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置背景
        mPopWindow1.setOutsideTouchable(false);
        mPopWindow1.setFocusable(true);

        int offsetViewHeight = contentView.getHeight();
        TestPopupWindow popupWindow = new TestPopupWindow(this);
        // TestPopupWindow uses WRAP_CONTENT for both sides, so both measure specs become
        // UNSPECIFIED and the content takes its natural size.
        popupWindow.getContentView().measure(makeDropDownMeasureSpec(popupWindow.getWidth()), makeDropDownMeasureSpec(popupWindow.getHeight()));
        // Centers the popup over the anchor. For example, a measured width of 200 over a 120-wide
        // anchor gives an offset of |200 - 120| / 2 = 40.
        int offsetX = Math.abs(popupWindow.getContentView().getMeasuredWidth() - op1Ly.getWidth())/2;  //弹窗与锚点宽度差的一半
        // Shifts the popup up by its own height plus the option bar's height. For example, 300 +
        // 48 gives -348, which puts it above the bar.
        int offsetY = -(popupWindow.getContentView().getMeasuredHeight() + opLy.getHeight()); //控件没有下面空间，因此pop显示在上面
        PopupWindowCompat.showAsDropDown(popupWindow, op1Ly, offsetX, offsetY, Gravity.START);

    }

    /**
     * Turns a PopupWindow width or height into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED so
     * the content picks its size, and any other value is used as an EXACTLY size, for example 300
     * becomes EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Handles the article-page callback. It stops both spinners, replaces the list on page 1 or
     * appends on later pages, and records the new total in current.
     */
    @Override
    public void LiftData(List<ArticleBean> data) {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }

        // Only a fresh refresh clears the list; load-more pages are appended after the existing
        // rows.
        if (page == 1) {
            articleBeanList.clear();
        }

        articleBeanList.addAll(data);
        // Passes the same list object back in, so the adapter's data and articleBeanList stay one
        // list.
        adapter.setNewData(articleBeanList);
        // For example, page 1 with 10 items sets current to 10, and a page 2 with 4 items then
        // sets it to 14.
        current = adapter.getData().size();
    }

    /**
     * Fills the three option bars from the server menu. The bar row is hidden unless exactly three
     * options arrive.
     */
    @Override
    public void LiftOptionData(List<OptionsBean> optionList) {
        if (optionList != null && optionList.size() > 0) {
            // With 1, 2 or 4 or more entries the whole bar row is hidden rather than partly
            // filled.
            if (optionList.size() == 3) { //长度等于3才显示菜单，否则不显示
                op1Tv.setText(optionList.get(0).getName());
                op2Tv.setText(optionList.get(1).getName());
                op3Tv.setText(optionList.get(2).getName());

                // The popups read these fields when they are opened, so reassigning them here is
                // enough to update later popups.
                nameList1 = optionList.get(0).getSecondaryNavigation();
                nameList2 = optionList.get(1).getSecondaryNavigation();
                nameList3 = optionList.get(2).getSecondaryNavigation();
            } else {
                opLy.setVisibility(View.GONE);
            }
        } else {
            opLy.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server message and sets the button label from it: a message containing "取消关注"
     * means the account was unfollowed, so the button offers to follow again.
     */
    @Override
    public void LiftFocusData(CommonResult result) {
        if (result!=null&&!TextUtils.isEmpty(result.getInfo())) {
            ToastUtil.showToast(result.getInfo());

            // Any other non-empty message is taken as a successful follow.
            if (result.getInfo().contains("取消关注")) {
                focusTv.setText("关注");
            } else {
                focusTv.setText("不再关注");
            }
        }
    }

    /**
     * Only stops the spinners; the list keeps whatever it already shows.
     */
    @Override
    public void onEmpty() {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
    }

    /**
     * Same as onEmpty: stops both spinners and leaves the data and page untouched.
     */
    @Override
    public void onError() {
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadmore();
        }
    }

    /**
     * Requests the next page only if the last page was full, assuming 10 articles per page.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, after page 2 with current 14, 14 < 20 means no further page exists, so the
        // spinner is stopped and no request is sent.
        if (current < (page * 10)) {
            smartRefreshView.finishLoadmore();
            return;
        }

        // page is raised before the request, so LiftData sees page > 1 and appends.
        page++;
        presenter.getArticleList(accountId, page, null);
    }

    /**
     * Pull-to-refresh restarts from page 1, which makes LiftData clear the list before adding.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.getArticleList(accountId, page, null);
    }

    /**
     * Binds each ArticleBean to an item_account_article row.
     */
    class NewsAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

        public NewsAdapter(@Nullable List<ArticleBean> data) {
            super(R.layout.item_account_article, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleBean item) {
            TextView dateTv = helper.getView(R.id.date_tv);
            ImageView img = helper.getView(R.id.avatar_iv);

            TextView nameTv = helper.getView(R.id.title_tv);
            nameTv.setText(item.getTitle());

            dateTv.setText(item.getCreate_time());

            XImage.loadImage(img, item.getImage());
        }
    }

    /**
     * A self-sizing popup holding a fixed list of text labels, used by showPop1 for measuring and
     * display.
     */
    class TestPopupWindow extends PopupWindow {

        public TestPopupWindow(final Context context) {
            super(context);

            // WRAP_CONTENT on both sides is what makes makeDropDownMeasureSpec choose UNSPECIFIED
            // for this popup.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);

            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置背景

            final View convertView = LayoutInflater.from(context).inflate(R.layout.white_popuplayout, null, false);

            ArrayList<String> list = new ArrayList<>();
            list.add("距10天");
            list.add("距1个月");
            list.add("距2个月");
            list.add("距3个月");
            list.add("3个月以上");
            list.add("6个月以上");

            final ListView listView = (ListView) convertView.findViewById(R.id.popup_lv);
            PopListViewAdapter adapter = new PopListViewAdapter(context, list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });

            this.setContentView(convertView);
        }
    }

    /**
     * Plain-string adapter for TestPopupWindow. Rows reuse a holder stored in the view tag.
     */
    private class PopListViewAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<String> mdatas;
        private Context mContext;

        public PopListViewAdapter(Context context, ArrayList<String> datas) {
            this.mContext = context;
            this.mdatas = datas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mdatas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a row only when there is no recycled view; otherwise it takes the holder from
         * the tag and rebinds it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.pop_item_layout, null, false);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.pop_item_name_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv.setText(mdatas.get(position));
            // Uses the activity's inherited context field for the color, not the adapter's own
            // mContext.
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_text));

            return convertView;
        }

        public final class ViewHolder {
            public TextView tv;
        }
    }

    /**
     * Adapter for the server menu popups. It shows each OptionName's name and keeps the list
     * reference passed in, so the caller's list and this adapter share entries.
     */
    private class PopListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<OptionsBean.OptionName> mdatas;
        private Context mContext;

        public PopListAdapter(Context context, List<OptionsBean.OptionName> datas) {
            this.mContext = context;
            this.mdatas = datas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mdatas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.pop_item_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.pop_item_name_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Rows show only the name; the matching URL is read by the popup's click listener from
            // the same list and position.
            viewHolder.tv.setText(mdatas.get(position).getName());
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.color_text));

            return convertView;
        }

        public final class ViewHolder {
            public TextView tv;
        }
    }
}
