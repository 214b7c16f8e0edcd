package com.sytatro.fengxin.ui.main.album.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** Shows the images of extra urls (a Serializable List of URLs), one under the other; a tap closes it. */
public class MyPreviewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<String> urls = (List<String>) getIntent().getSerializableExtra("urls");
        for (int i = 0; urls != null && i < urls.size(); i++) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            list.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            XImage.loadImage(image, urls.get(i));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
