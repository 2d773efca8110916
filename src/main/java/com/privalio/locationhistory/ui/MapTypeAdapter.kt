/*
 * Keeps a fixed three-row list whose models carry a mutable isSelected flag, with the first row
 * selected at creation. A tap only reports the row's mapType string to the listener. The selection
 * changes only when the caller passes a name back to selectMapType, which marks every matching row
 * and redraws them all.
 */
package com.privalio.locationhistory.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalio.axa.R
import com.privalio.binding.LayoutItemMapTypeBinding
import com.privalio.d.l.filter.view.MapSwitchListener
import com.privalio.d.l.filter.view.MapTypeListener
import com.privalio.filter.model.MapTypeModel

/**
 * Rows of the map type card: road map, satellite and hybrid. Tapping a row reports its name to
 * the listener; selectMapType marks one row as the chosen one.
 */
class MapTypeAdapter(context: Context, private val listener: MapTypeListener) :
    RecyclerView.Adapter<MapTypeAdapter.MapTypeViewHolder>() {

    // There are no map type preview images among the resources, so the rows carry none (0).
    private val items = listOf(
        MapTypeModel(context.getString(R.string.map_type_road_map), 0),
        MapTypeModel(context.getString(R.string.map_type_satellite), 0),
        MapTypeModel(context.getString(R.string.map_type_hybrid), 0)
    ).also { it.first().isSelected = true }

    class MapTypeViewHolder(val binding: LayoutItemMapTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapTypeViewHolder =
        MapTypeViewHolder(LayoutItemMapTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MapTypeViewHolder, position: Int) {
        val model = items[position]
        holder.binding.setSelection(model)
        holder.binding.setSelected(model.isSelected)
        holder.binding.setOption(object : MapSwitchListener {
            override fun onMapSwitched() {
                // Passes the localized string the row was built with, so selectMapType must
                // receive that same string to mark this row.
                listener.onMapTypeSelected(model.mapType)
            }
        })
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    fun selectMapType(mapType: String) {
        // Matching is by exact string, so a name that matches no row leaves every row unselected.
        items.forEach { it.isSelected = it.mapType == mapType }
        // Redraws the whole list, because both the previously selected row and the new one change.
        notifyDataSetChanged()
    }
}
