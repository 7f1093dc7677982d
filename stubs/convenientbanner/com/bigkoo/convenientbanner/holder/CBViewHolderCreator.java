/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner 2.1.x), which
 * no registry serves: it names the page layout and makes a Holder for each inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

@SuppressWarnings("rawtypes")
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
