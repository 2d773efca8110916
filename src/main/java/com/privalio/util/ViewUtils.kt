/*
 * Provides data-binding adapters that load images with Glide, set drawables and selection, attach
 * click handlers, and adjust ConstraintLayout bias, background and top margin from layout
 * attributes.
 */
@file:JvmName("ViewUtils")

package com.privalio.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privalio.axa.R
import kotlin.math.roundToInt

@BindingAdapter("setDrawable")
fun setDrawable(imageView: AppCompatImageView, drawable: Drawable) {
    imageView.setImageDrawable(drawable)
}

@BindingAdapter("loadCircleImage")
fun loadCircleImage(view: AppCompatImageView, url: String?) {
    // A null url returns before any Glide request, leaving whatever image the view already shows.
    url?.let {
        val circularRequest = view.context.run { Glide.with(this).asDrawable().apply(RequestOptions.circleCropTransform()) }
        circularRequest.load(url).into(view)
    }
}

@BindingAdapter("loadImage")
fun loadImage(v: ImageView, url: String?) {
    url?.let {
        v.context.run { Glide.with(this).load(url) }.into(v)
    }
}

@BindingAdapter("onClickAction")
fun setOnClickAction(v: View, method: () -> Unit) {
    // Each click builds a new Throttler and hands it the bound function.
    v.setOnClickListener { Throttler().runThrottled(method) }
}

@BindingAdapter("setCardTopBackground")
fun setCardTopBackground(v: View, setCardTopBackground: Boolean) {
    if (setCardTopBackground) {
        // The cast fails with ClassCastException unless the card_top drawable is a
        // GradientDrawable; passing false leaves the background as it was.
        val drawable = ContextCompat.getDrawable(v.context, R.drawable.card_top) as GradientDrawable
        drawable.setColor(ContextCompat.getColor(v.context, R.color.transparent))
        v.background = drawable
    }
}

@BindingAdapter("selected")
fun setViewSelected(v: View, selected: Boolean) {
    v.isSelected = selected
}

@BindingAdapter("setHorizontalBias")
fun setHorizontalBias(v: View, horizontalBias: Float) {
    // The cast requires the view's parent to give ConstraintLayout params; reassigning
    // layoutParams makes the view lay out again with the new bias.
    val params = v.layoutParams as ConstraintLayout.LayoutParams
    params.horizontalBias = horizontalBias
    v.layoutParams = params
}

@BindingAdapter("setTopMargin")
fun setTopMargin(v: View, topMarginDp: Float) {
    val params = v.layoutParams as ViewGroup.MarginLayoutParams
    // The float is rounded and passed as pixels with no density scaling, so 8.4 becomes an 8 pixel
    // margin; the other margins are kept.
    params.setMargins(params.leftMargin, topMarginDp.roundToInt(), params.rightMargin, params.bottomMargin)
    v.layoutParams = params
}
