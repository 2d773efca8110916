/*
 * Turns marked-up text into a CTContentModel with a main body, a list of swipe pages and at most
 * one button. Lines are read in order while a current section points either at the main body or at
 * the newest page. "# " lines set a title once per section, "![alt text](" lines set an image, and
 * other text is appended to the body. An ===ACTION=== marker switches to a button scan.
 */
package com.privalio.notification.types

import androidx.core.util.PatternsCompat

import com.privalio.ctkit.sdk.data.CTContentBody
import com.privalio.ctkit.sdk.data.CTContentButtonModel
import com.privalio.ctkit.sdk.data.CTContentModel

class ContentParser {

    /**
     * Returns the last match of the web URL pattern that begins with "http", or null; each later
     * match overwrites the one before it.
     */
    private fun extractUrl(input: String?): String? {
        if (input == null) {
            return null
        }
        var modtoString: String? = null
        val m = PatternsCompat.WEB_URL.matcher(input)
        while (m.find()) {
            if (m.group().startsWith("http")) {
                modtoString = m.group().trim().toString()
            }
        }
        return modtoString
    }

    fun parseContent(input: String): CTContentModel {
        // Lines are trimmed one by one here, and the button scan further down trims them too.
        val lines: List<String> = input.split('\n')
        val result = CTContentModel()
        result.pages = arrayListOf()
        result.body = CTContentBody()
        var current = result.body
        // Set after an ===ACTION=== line; the next line makes the button get read from the lines
        var inAction = false
        lines.forEach { rawLine ->
            val line = rawLine.trim()
            // This check comes before the when, so the marker line is skipped even while a button
            // scan is pending.
            if (line.startsWith("===SWIPE_ITEMS_START===")) return@forEach
            when {
                line == "" -> {
                    // Do nothing
                }
                !inAction -> when {
                    line.startsWith("# ") -> {
                        // Only the first title in a section counts. substring(1) drops the "#" and
                        // trim removes the space.
                        if (current?.title == null) {
                            current?.title = line.substring(1).trim()
                        }
                    }
                    line.startsWith("===ACTION===") -> {
                        // A later marker arms a new scan only when the earlier scan found no
                        // button.
                        if (result.button == null) {
                            inAction = true
                        }
                    }
                    line.startsWith("===SWIPE_ITEMS_END===") -> {
                        // Back to the main body
                        current = result.body
                    }
                    line.startsWith("===SWIPE_ITEM===") -> {
                        val page = CTContentBody()
                        current = page
                        result.pages.add(page)
                    }
                    line.startsWith("![alt text](") -> {
                        extractUrl(line)?.let {
                            if (it.isNotEmpty()) {
                                current?.image = it
                            }
                        }
                    }
                    else -> {
                        if (current?.body == null) current?.body = ""
                        // Joining with a newline and then trimming gives "a" for a first line "a",
                        // then "a\nb" after a line "b"; leading and trailing blank lines never
                        // survive.
                        current?.body = ((current?.body ?: "") + '\n' + line).trim()
                    }
                }
                else -> {
                    // The first non-empty line after the marker lands here and never goes into a
                    // body. The scan starts at the first trimmed line equal to the marker, and the
                    // last "[title](url)" line wins.
                    val actionIndex = lines.indexOfFirst { it.trim() == "===ACTION===" }
                    lines.filterIndexed { index, _ -> index >= actionIndex }.forEach { rawValue ->
                        val value = rawValue.trim()
                        val close = value.indexOf("](")
                        if (value.startsWith("[") && value.endsWith(")") && close > 0) {
                            val title =
                                value.substring(1, close).trim()
                            val url =
                                value.substring(close + 2, value.length - 1).trim()
                            result.button = CTContentButtonModel(title, url)
                        }
                    }
                    inAction = false
                }
            }
        }
        // Swipe pages are kept even when the main body is cleared.
        if (result.body?.body == null && result.body?.image == null && result.body?.title == null) {
            result.body = null
        }
        return result
    }
}
