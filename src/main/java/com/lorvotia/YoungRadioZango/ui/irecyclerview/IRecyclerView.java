/*
 * Sets a LinearLayoutManager in its XML constructor and offers textHolder, whose item view is the
 * platform simple_list_item_1 TextView.
 */
package com.lorvotia.YoungRadioZango.ui.irecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A vertical RecyclerView.
 */
public class IRecyclerView extends RecyclerView {
    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * A holder of one row of text.
     */
    public static ViewHolder textHolder(ViewGroup parent) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // callers cast itemView to TextView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }
}
