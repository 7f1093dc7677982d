/*
 * Adapts a list of Restaurant objects for an AdapterView, building one row per position that shows
 * the restaurant name, its square logo and a highlighted background when the restaurant's select
 * flag is set. The adapter keeps the very ArrayList it is given, so getRestaurants returns that
 * same list and callers can flip select flags on it in place. setRestaurants swaps the list
 * without notifying, so the caller must trigger the redraw.
 */
package com.ixrotix.hungrysd17.main.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.restaurant.model.Restaurant

class FilterRestaurantAdapter(private val context: Context,
                              private var restaurants: ArrayList<Restaurant>) : BaseAdapter() {


    override fun getCount(): Int {
        /*自己决定显示几个数据*/
        return restaurants.size
    }

    override fun getItem(position: Int): Any {
        return restaurants[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call and convertView is not used, which is why the
        // ViewHolder lint warning is suppressed.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_restaurant, parent, false)

        val layout = view.findViewById<LinearLayout>(R.id.item_search_restaurant_layout)
        val img = view.findViewById<ImageView>(R.id.item_search_restaurant_img)
        val name = view.findViewById<TextView>(R.id.item_search_restaurant_name)

        val restaurant = restaurants[position]
        // A missing info or name shows as an empty label.
        name.text = restaurant.info?.name ?: ""

        val url = restaurant.info?.logoSquare?.url

        // The same placeholder drawable serves both while loading and on failure, including when
        // the logo url is null.
        ImageUtils.loadWithResources(img, url, R.drawable.img_empty_list, R.drawable.img_empty_list)

        // Selection is read only at bind time, so changing select shows only after the list
        // redraws.
        layout.setBackgroundResource(if (restaurant.select) R.color.bg_selected else R.color.transparent)
        return view
    }

    fun getRestaurants(): ArrayList<Restaurant> {
        return restaurants
    }

    fun setRestaurants(restaurants: ArrayList<Restaurant>) {
        // Unlike GridAdapter.setItems, no notifyDataSetChanged follows.
        this.restaurants = restaurants
    }
}
