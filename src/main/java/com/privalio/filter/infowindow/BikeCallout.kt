/*
 * Builds a callout view for a bike showing its name, clipped to 32 characters. When the location
 * has a date, the callout also shows the time and a date line whose format depends on whether the
 * date falls in the current year.
 */
package com.privalio.filter.infowindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.privalio.axa.R
import com.privalio.binding.BikeCalloutBinding
import com.privalio.ctkit.sdk.data.Location
import com.privalio.util.AppUtils
import java.util.Calendar
import java.util.GregorianCalendar
import org.joda.time.DateTime

class BikeCallout(private val mContext: Context, private val location: Location, private val bikeName: String) {

    fun createView(hideMarker: Boolean): View {
        val binding = BikeCalloutBinding.inflate(LayoutInflater.from(mContext))

        val calendar = GregorianCalendar.getInstance()

        // A name longer than 32 characters keeps its first 32 and gets "..." appended, so a
        // 40-character name shows as 35 characters.
        binding.titleTextView.text = if (bikeName.length > 32) {
            "${bikeName.substring(0, 32)}..."
        } else {
            bikeName
        }

        // With no date, the detail and subtitle views keep whatever the layout gives them.
        location.date?.let {
            calendar.time = it

            binding.detailTextView?.text = String.format(mContext.getString(R.string.time), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))

            // Compares the year in the default time zone with the current year from Joda-Time.
            val isThisYear = calendar.get(Calendar.YEAR) == DateTime().year

            binding.subtitleTextView.text = if (isThisYear) {
                AppUtils.formatDate(mContext, R.string.date_this_year, it)
            } else {
                // Calendar months are zero-based, hence the +1 (March gives 3).
                String.format(mContext.getString(R.string.date), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR))
            }
        }

        // Hiding the marker keeps its space with INVISIBLE, so the callout keeps its height.
        binding.iconImageView.visibility = if (hideMarker) View.INVISIBLE else View.VISIBLE

        return binding.root
    }
}
