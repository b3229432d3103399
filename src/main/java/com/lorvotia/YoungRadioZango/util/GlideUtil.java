package com.lorvotia.YoungRadioZango.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    /**
     * Loads the image at url into view, with placeholder (0 for none) until it arrives.
     */
    public static void setImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }
}
