/*
 * Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo:convenientbanner 2.1.x), which
 * no registry serves: told the position, in the list given to setPages, of a tapped page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
