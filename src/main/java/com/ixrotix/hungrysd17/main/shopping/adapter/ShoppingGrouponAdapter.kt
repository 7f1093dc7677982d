package com.ixrotix.hungrysd17.main.shopping.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity

/**
 * Lists cart goods grouped by vendor. Each group row shows the vendor name and delivery time and
 * holds a nested RecyclerView, driven by a new ShoppingDishAdapter over that group's goodsList.
 * All nested adapters share one ShoppingDishDao and the "GROUPON" meal mode. The outer selectable
 * flag is pushed into each nested adapter when its row binds, so setSelectable redraws the outer
 * list in order to pass the flag down.
 */
class ShoppingGrouponAdapter(context: Context, layoutId: Int, data: ArrayList<ShoppingGroupEntity>)
    : MyBaseAdapter<ShoppingGroupEntity>(context, layoutId, data) {

    private val dao = ShoppingDishDao(context)

    private var selectable = false

    override fun convert(helper: BaseViewHolder, data: ShoppingGroupEntity) {
        helper.setText(R.id.item_group_shop_vendor_name, data.vendorName)
        helper.setText(R.id.item_group_shop_vendor_delivery_time, data.vendorDeliveryTime)

        val list = data.goodsList
        // A new dish adapter is made on every bind. isSelect changes land on the entities in
        // goodsList, so they survive rebinding.
        val adapter = ShoppingDishAdapter(mContext, R.layout.item_dish_shopping, list, dao, "GROUPON")

        val recyclerView = helper.getView<RecyclerView>(R.id.item_group_shop_goods_list)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        recyclerView.setAdapter(adapter)

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A tap toggles isSelect only in selection mode and redraws just that row, so its
                // checkbox follows the entity.
                if (adapter.isSelectable()) {
                    (adapter.getData().get(position) as ShoppingDishEntity).isSelect = !((adapter.getData().get(position) as ShoppingDishEntity).isSelect)
                    adapter.notifyItemChanged(position)
                }
            }
        })
        // Passing the flag at bind time keeps each nested list in step with the outer adapter.
        adapter.setSelectable(selectable)
    }

    fun setSelectable(selectable: Boolean) {
        // Redrawing the outer list rebinds every group, and that rebind hands the new flag to each
        // nested adapter.
        this.selectable = selectable
        notifyDataSetChanged()
    }
}
