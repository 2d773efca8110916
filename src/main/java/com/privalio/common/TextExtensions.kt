/*
 * Kotlin extensions that turn strings into styled text. colorize applies a single colour span, and
 * formatHtml parses HTML with the Html.fromHtml overload that fits the running API level.
 */
package com.privalio.common

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours the parts of the text between `*` markers (the markers are dropped); text without
 * markers is coloured as a whole.
 */
fun String.colorize(color: Int): CharSequence {
    val start = indexOf('*')
    // Only the first two asterisks count, and any later ones stay in the text.
    val end = if (start >= 0) indexOf('*', start + 1) else -1
    if (start < 0 || end < 0) {
        val whole = SpannableString(this)
        whole.setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return whole
    }
    val plain = removeRange(end, end + 1).removeRange(start, start + 1)
    val spannable = SpannableString(plain)
    // The closing marker is removed first, so start still points at the opening one; after both
    // are gone the coloured range is start to end - 1. Example: "a*bc*d" becomes "abcd" with "bc"
    // coloured at 1 to 3.
    spannable.setSpan(ForegroundColorSpan(color), start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Parses a string holding HTML markup (e.g. a string resource with <b> or <a>) into styled text. */
@Suppress("DEPRECATION")
fun Context.formatHtml(html: String): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Legacy mode keeps the block spacing of the one-argument call used below API 24.
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
