/*
 * Fills one grid cell per QuanInfoBean: the image is sized square from the screen width and the
 * column count, and the collect icon follows the interest flag. It then loads the image and name
 * and registers the collect icon as a child click target for the owning fragment.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.SizeUtils;

import java.util.List;

public class CircleInfoAdapter extends BaseQuickAdapter<QuanInfoBean, BaseViewHolder> {
    /**
     * 3 selects the dp-based spacing for three columns; any other value uses the four-column pixel
     * formula.
     */
    private int coulums;

    public CircleInfoAdapter(int coulums,@Nullable List<QuanInfoBean> data) {
        super(R.layout.item_infos, data);
        this.coulums = coulums;
    }
    @Override
    protected void convert(BaseViewHolder helper, QuanInfoBean item) {
        ImageView infoImg = helper.getView(R.id.info_img);
        WindowManager wm =  (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) infoImg.getLayoutParams();
        if (coulums == 3){
            // Example: 1080 px width at density 3 gives dp2px(100) = 300, so (1080 - 300) / 3 =
            // 260 px.
            params.width = (width-SizeUtils.dp2px(100))/3;
        }else{
            // Example: 1080 px width gives (1080 - 120) / 4 = 240 px.
            params.width = (width-120)/4;
        }

        // Height equals width for a square image, with a 10 px margin on every side.
        params.height = params.width;
        params.setMargins(10, 10,10, 10);
        infoImg.setLayoutParams(params);
        ImageView collectImg = helper.getView(R.id.collect_img);
        // Only "0" and "1" change the icon; any other value leaves whatever image the view already
        // had.
        switch (item.getInterest()){
            case "0":
                collectImg.setImageResource(R.mipmap.list_icon_collect_nor);
                break;
            case "1":
                collectImg.setImageResource(R.mipmap.list_icon_collect_sel);
                break;
        }
        XImage.loadImage(infoImg, item.getImg_file());
        helper.setText(R.id.info_name,item.getName());
        // Taps on the collect icon reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.collect_img);
    }

}
