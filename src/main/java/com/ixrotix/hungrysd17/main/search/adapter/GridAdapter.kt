/*
 * Shows SelectData entries as text cells, painting each one with the selected colour when its flag
 * is true. getItems returns the live list so callers can toggle flags in place, and setItems
 * replaces the list and redraws at once.
 */
package com.ixrotix.hungrysd17.main.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.ixrotix.hungrysd17.R

class GridAdapter(private val context: Context,
                  private var items: ArrayList<SelectData>) : BaseAdapter() {


    override fun getCount(): Int {
        /*自己决定显示几个数据*/
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new cell is inflated on every call and convertView is not used.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_tv, parent, false)

        val tv = view.findViewById<TextView>(R.id.item_search_tv)
        tv.text = items[position].content
        // The colour follows the selected flag at bind time, so toggling an item needs a redraw,
        // such as setItems or notifyDataSetChanged, to show.
        tv.setBackgroundResource(if (items[position].selected) R.color.bg_selected else R.color.bg_text)

        return view
    }

    fun getItems(): ArrayList<SelectData> {
        return items
    }

    fun setItems(items: ArrayList<SelectData>) {
        this.items = items
        // The redraw here lets callers swap the list in one step.
        notifyDataSetChanged()
    }
}
