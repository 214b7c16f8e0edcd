/*
 * Each method starts a Glide load of the URL into the view through the view's context. They differ
 * only in the transform: none, a circle crop, or a center crop that fills the view.
 */
package com.sytatro.fengxin.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Image loading through Glide: plain pictures, round user heads and group logos. */
public class XImage {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void headImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void groupHeadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }
}
