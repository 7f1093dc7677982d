/*
 * Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner 2.1.x), which no registry
 * serves. As in the library, a page holder built on a page's view: initView runs from the
 * constructor, and updateUI is given the page's item each time the page is bound.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
