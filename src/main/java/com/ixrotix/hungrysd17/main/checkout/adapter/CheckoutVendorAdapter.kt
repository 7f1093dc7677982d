/*
 * Binds one vendor group to a row by setting the vendor name and filling a nested vertical list
 * with that group's dishes through CheckoutDishAdapter.
 */
package com.ixrotix.hungrysd17.main.checkout.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity

class CheckoutVendorAdapter(private val context: Context, layoutId: Int, data: ArrayList<ShoppingGroupEntity>) : MyBaseAdapter<ShoppingGroupEntity>(context, layoutId, data) {

  override fun convert(helper: BaseViewHolder, data: ShoppingGroupEntity) {
    helper.setText(R.id.item_vendor_name, data.vendorName)
    val goodsList = data.goodsList
    // A new dish adapter and layout manager are created on each bind, so a recycled row always
    // shows the group it is bound to now.
    val vendorCheckoutDishAdapter = CheckoutDishAdapter(mContext, R.layout.item_order_dish, goodsList)
    val vendorGoodsList = helper.getView<RecyclerView>(R.id.item_group_shop_goods_list)
    vendorGoodsList.layoutManager = LinearLayoutManager(mContext)
    vendorGoodsList.adapter = vendorCheckoutDishAdapter
  }
}
