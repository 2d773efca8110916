/*
 * Adds Lottie recolouring and three marker parsers that turn delimited text into a
 * SpannableStringBuilder: #...# becomes bold through a font resource, *...* takes a given colour
 * and _..._ is underlined. Each parser strips the marker characters and places a span over the
 * text between them, leaving unmatched single markers as literal text. All three share the same
 * loop over a Matcher, rebuilding the output piece by piece so span offsets follow the text
 * already appended.
 */
@file:JvmName("TextFormatter")

package com.privalio.util

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import com.privalio.axa.R
import com.privalio.util.views.CustomTypefaceSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

fun LottieAnimationView.changeAnimationColor(keyPath: KeyPath, @ColorInt color: Int) {
    this.addValueCallback(
            keyPath,
            LottieProperty.COLOR_FILTER,
            object : LottieValueCallback<ColorFilter?>() {
                override fun getValue(frameInfo: LottieFrameInfo<ColorFilter?>?): ColorFilter {
                    // A fresh filter is returned for each frame, tinting every layer under keyPath
                    // with color using SRC_ATOP.
                    return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
            })
}

fun parseBoldTags(context: Context, stringToParse: String): SpannableStringBuilder {
    val strOut = StringBuffer()
    val spannableStringBuilder = SpannableStringBuilder()
    // The lazy .*? pairs each marker with the next one, and since '.' does not match line breaks a
    // pair cannot span lines: "#a# x #b#" yields two bold runs, not one.
    val pattern = Pattern.compile("#(.*?)#")
    val matcher = pattern.matcher(stringToParse)
    if (!pattern.toRegex().containsMatchIn(stringToParse)) {
        // Without any pair, the input is copied with no spans and its markers untouched.
        return SpannableStringBuilder(SpannableString(stringToParse))
    } else {
        // the buffer is also cleared after the last failed find, so appendTail starts empty
        while (matcher.find().also { strOut.setLength(0) }) {
            val group = matcher.group()
            val replaced = group.substring(1, group.length - 1)
            // replaced is quoted, so a $ or backslash between the markers is kept as literal text.
            matcher.appendReplacement(strOut, Matcher.quoteReplacement(replaced))
            spannableStringBuilder.append(strOut.toString())
            // strOut holds only the text since the previous match plus the inner text, so after
            // appending it the inner text is the builder's tail: for "a #b# c", strOut is "a b",
            // the builder length is 3, and the span covers 2 to 3.
            val startSpan = spannableStringBuilder.length - replaced.length
            val endSpan = spannableStringBuilder.length

            // If the font cannot be loaded, the markers are still removed but that run gets no
            // span.
            ResourcesCompat.getFont(context, R.font.bold)?.let {
                spannableStringBuilder.setSpan(
                        CustomTypefaceSpan("", it),
                        startSpan,
                        endSpan,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // appendTail adds whatever follows the last match, " c" in the example, unstyled.
        matcher.appendTail(strOut)
        spannableStringBuilder.append(strOut.toString())
        return spannableStringBuilder
    }
}

fun parseColorTags(stringToParse: String, @ColorInt color: Int): SpannableStringBuilder {
    val strOut = StringBuffer()
    val spannableStringBuilder = SpannableStringBuilder()
    // Asterisks are escaped because '*' is a regex quantifier; pairing is lazy as in
    // parseBoldTags.
    val pattern = Pattern.compile("\\*(.*?)\\*")
    val matcher = pattern.matcher(stringToParse)
    if (!pattern.toRegex().containsMatchIn(stringToParse)) {
        return SpannableStringBuilder(SpannableString(stringToParse))
    } else {
        // the buffer is also cleared after the last failed find, so appendTail starts empty
        while (matcher.find().also { strOut.setLength(0) }) {
            val group = matcher.group()
            val replaced = group.substring(1, group.length - 1)
            matcher.appendReplacement(strOut, Matcher.quoteReplacement(replaced))
            spannableStringBuilder.append(strOut.toString())
            // Offsets are derived as in parseBoldTags, so the colour covers exactly the inner
            // text.
            val startSpan = spannableStringBuilder.length - replaced.length
            val endSpan = spannableStringBuilder.length

            spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    startSpan,
                    endSpan,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        matcher.appendTail(strOut)
        spannableStringBuilder.append(strOut.toString())
        return spannableStringBuilder
    }
}

fun parseUnderlineTags(stringToParse: String): SpannableStringBuilder {
    val strOut = StringBuffer()
    val spannableStringBuilder = SpannableStringBuilder()
    // Underscores need no escaping; a word like snake_case_name loses both underscores and has
    // "case" underlined.
    val pattern = Pattern.compile("_(.*?)_")
    val matcher = pattern.matcher(stringToParse)
    if (!pattern.toRegex().containsMatchIn(stringToParse)) {
        return SpannableStringBuilder(SpannableString(stringToParse))
    } else {
        // the buffer is also cleared after the last failed find, so appendTail starts empty
        while (matcher.find().also { strOut.setLength(0) }) {
            val group = matcher.group()
            val replaced = group.substring(1, group.length - 1)
            matcher.appendReplacement(strOut, Matcher.quoteReplacement(replaced))
            spannableStringBuilder.append(strOut.toString())
            val startSpan = spannableStringBuilder.length - replaced.length
            val endSpan = spannableStringBuilder.length

            spannableStringBuilder.setSpan(
                    UnderlineSpan(),
                    startSpan,
                    endSpan,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        matcher.appendTail(strOut)
        spannableStringBuilder.append(strOut.toString())
        return spannableStringBuilder
    }
}
