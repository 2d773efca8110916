/*
 * Gives a view an outline that is a rectangle of its current size with rounded corners. The radius
 * is converted from dp to pixels once, using the given context's density.
 */
package com.privalio.util.views

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline with rounded corners (8 dp) for input fields; with clipToOutline the field's background
 * is clipped to it.
 */
open class RoundedOutlineProvider(context: Context) : ViewOutlineProvider() {

    /**
     * 8 dp in pixels, for example 24 px at density 3.0, computed when the provider is constructed.
     */
    private val radius: Float = CORNER_RADIUS_DP * context.resources.displayMetrics.density

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

    companion object {
        private const val CORNER_RADIUS_DP = 8f
    }
}
