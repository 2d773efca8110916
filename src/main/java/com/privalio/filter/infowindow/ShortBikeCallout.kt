/*
 * Builds the short callout, which shows only the bike name: a name over 32 characters keeps its
 * first 32 and gets "..." appended.
 */
package com.privalio.filter.infowindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.privalio.binding.BikeCalloutShortBinding

class ShortBikeCallout(private val mContext: Context, private val bikeName: String) {

    fun createView(): View {
        val binding = BikeCalloutShortBinding.inflate(LayoutInflater.from(mContext))

        binding.calloutText.text = if (bikeName.length > 32) {
            "${bikeName.substring(0, 32)}..."
        } else {
            bikeName
        }

        return binding.root
    }
}
