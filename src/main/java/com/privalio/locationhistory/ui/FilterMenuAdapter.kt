/*
 * Backs a RecyclerView with a list parsed once, at construction, from an asset; after that its
 * size never changes, and each row binds one FilterModel. A row tap flips the model's isChecked in
 * place before notifying FilterRowActions, so the actions see the new value when they read items.
 * Date taps are forwarded unchanged. startDate is a public var, and its current value is read at
 * every bind.
 */
package com.privalio.locationhistory.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privalio.binding.LayoutItemLocationHistoryFilterMenuBinding
import com.privalio.d.l.filter.view.FilterRowActions
import com.privalio.d.l.filter.view.FilterRowCallbacks
import com.privalio.filter.model.FilterModel
import org.json.JSONArray
import timber.log.Timber
import java.text.DateFormat
import java.util.Date

/**
 * Rows of the location-history filter menu, read from the asset location_filters.json (entries
 * as FilterModel parses them; unsupported filters are left out). A row tap toggles its check box
 * and a details tap opens the date selection.
 */
class FilterMenuAdapter(
    context: Context,
    private val actions: FilterRowActions,
    var startDate: Date?,
    private val dateSelected: Boolean
) : RecyclerView.Adapter<FilterMenuAdapter.FilterViewHolder>() {

    /**
     * Loaded in the property initializer, so a missing or malformed asset yields an empty menu
     * instead of a crash.
     */
    val items: List<FilterModel> = loadFilters(context)

    class FilterViewHolder(val binding: LayoutItemLocationHistoryFilterMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(LayoutItemLocationHistoryFilterMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = items[position]
        holder.binding.setFilter(filter)
        // Set from the model on every bind, because a recycled holder still shows the check state
        // of its previous row.
        holder.binding.selectCheckBox.isChecked = filter.isChecked
        holder.binding.selectCheckBox.text = filter.checkBoxText
        // The details row (type 2) shows the chosen day of the route.
        holder.binding.label.text = DateFormat.getDateInstance().format(startDate ?: Date())
        // A new callbacks object per bind captures this row's filter, so a recycled holder never
        // toggles the model of its former position.
        holder.binding.setCallbacks(object : FilterRowCallbacks {
            override fun onRowClick(view: View) {
                // The model is flipped first and the check box set from it, so view and model
                // agree before onCheckboxToggled runs.
                filter.isChecked = !filter.isChecked
                holder.binding.selectCheckBox.isChecked = filter.isChecked
                actions.onCheckboxToggled()
            }

            override fun onDetailsClick() {
                actions.onDateClicked()
            }
        })
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows stale data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    private fun loadFilters(context: Context): List<FilterModel> = try {
        // use closes the reader even when reading throws. Any exception, including a JSON error in
        // a single entry, reaches the catch and empties the whole list.
        val json = context.assets.open(FILTERS_ASSET).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        (0 until array.length()).map { FilterModel(array.getJSONObject(it)) }.filter { it.supported == true }
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }

    companion object {
        private const val FILTERS_ASSET = "location_filters.json"
    }
}
