package com.ixrotix.basic.common

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * List adapter base: one item layout, rows bound in convert.
 */
abstract class MyBaseAdapter<T>(context: Context?, layoutResId: Int, data: List<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    init {
        mContext = context
    }
}
