/*
 * Lists cities in a RecyclerView, colours each name against a preselected id, and reports taps
 * through itemClick. Every view holder gets the same selectedId and highlight. onBindViewHolder
 * sets the name and the click target for the row's current city.
 */
package com.ixrotix.hungrysd17.main.home.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.model.City

class SelectCityAdapter(private val context: Context, private val highlight: Boolean, private val selectedId: String?, private val cities: List<City>, private val itemClick: (City) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_city,
            parent,
            false
        )
        return CityItemViewHolder(
            view,
            context,
            selectedId,
            highlight
        )
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only CityItemViewHolder, so this cast holds.
        holder as CityItemViewHolder
        holder.bind(cities[position])
        val city = cities[position]
        // The listener is replaced on each bind, so a recycled row reports its current city, not
        // the one it showed before.
        holder.itemView.setOnClickListener {
            itemClick.invoke(city)
        }
    }

    class CityItemViewHolder(itemView: View, private val context: Context, private val selectedId: String?, private val highlight: Boolean): RecyclerView.ViewHolder(itemView) {

        fun bind(city: City) {
            val cityName = itemView.findViewById<TextView>(R.id.city_name)
            cityName.text = city.name
            // Branch order decides the colour. With selectedId "7", city "3" is dark charcoal even
            // when highlight is true. City "7" is orange with highlight and light brown without
            // it. With no selectedId, highlight alone decides.
            when {
                !TextUtils.isEmpty(selectedId) && selectedId != city.id -> {
                    cityName.setTextColor(ContextCompat.getColor(context, R.color.dark_charcoal))
                }
                highlight -> {
                    cityName.setTextColor(ContextCompat.getColor(context, R.color.orange_deep))
                }
                else -> {
                    cityName.setTextColor(ContextCompat.getColor(context, R.color.light_brown))
                }
            }

        }
    }
}
