/*
 * Turns a content model into one self-contained HTML page for the notification web view.
 * buildPageHtml calls buildSlidesHtml, which renders the main body followed by a slider of page
 * slides, then adds one dot per page. It wraps all of this with stylesheet links, a viewport tag
 * and a script that starts a Siema carousel on the .slider element. Every text piece passes
 * through escapeHtml before it goes into markup, and empty parts become empty strings, so absent
 * fields leave no tags.
 */
package com.privalio.notification.content;

import com.privalio.ctkit.sdk.data.CTContentBody;
import com.privalio.ctkit.sdk.data.CTContentModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NotificationHtml {
    /**
     * Replaces the five characters that are special in HTML text and quoted attributes with
     * entities, so "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Every other character is copied
     * as it is, and null input throws.
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static final String titleHtml(String title) {
        if (title == null || title.length() == 0) {
            return "";
        }
        // The output keeps a space before the closing tag: the title "Hi" gives <h1>Hi </h1>.
        return "<h1>" + escapeHtml(title) + " </h1>";
    }

    private static final String imageHtml(String firstImage) {
        if (firstImage == null || firstImage.length() == 0) {
            return "";
        }
        // The escaped value goes into a double-quoted src attribute, so a quote in the URL cannot
        // end the attribute early.
        return "<div class=\"image-container\"><img src=\"" + escapeHtml(firstImage) + "\"  alt=\"Image\"/></div>";
    }

    private static final String wrapBodyText(String body) {
        if (body != null && body.length() != 0) {
            List paragraphs = new ArrayList();
            // Each line break starts a new paragraph and blank lines become an empty <p></p>;
            // "Hi\nThere" gives <p>Hi</p> <p>There</p> inside the body-text div.
            for (Object paragraph : StringsKt.split(body, new String[]{"\n"}, false, 0)) {
                paragraphs.add("<p>" + escapeHtml((String) paragraph) + "</p>");
            }
            // A limit of -1 means no truncation, so the "..." marker is never added.
            return "<div class=\"body-text\">" + CollectionsKt.joinToString(paragraphs, " ", "", "", -1, "...", null) + "</div>";
        }
        return "";
    }

    /**
     * The main body comes first as title, text and then image. When pages exist, a slider div
     * holding one slide per non-blank page is appended, and a null or empty page collection adds
     * no slider.
     */
    public static final String buildSlidesHtml(CTContentModel contentModel) {
        CTContentBody mainBody = contentModel.getBody();
        String mainContent = mainBody != null
                ? titleHtml(mainBody.getTitle()) + wrapBodyText(mainBody.getBody()) + imageHtml(mainBody.getImage())
                : "";
        List allPages = new ArrayList();
        Collection pages = contentModel.getPages();
        if (pages != null && !pages.isEmpty()) {
            for (CTContentBody page : contentModel.getPages()) {
                String titleHtml = titleHtml(page.getTitle());
                String bodyHtml = wrapBodyText(page.getBody());
                String imageHtml = imageHtml(page.getImage());
                String title = page.getTitle();
                String body = page.getBody();
                String image = page.getImage();
                // Pages without any title, body or image are skipped
                if ((title == null || StringsKt.isBlank(title)) && (body == null || StringsKt.isBlank(body)) && (image == null || StringsKt.isBlank(image))) {
                    continue;
                }
                allPages.add("<div class=\"slide\">" + titleHtml + bodyHtml + imageHtml + "</div>");
            }
            // The slider is appended even if every page was skipped, which leaves an empty slider
            // div.
            String slider = "<div class=\"slider\" style=\"margin-top: -8px;\">" +
                    CollectionsKt.joinToString(allPages, " ", "", "", -1, "...", null) + "</div>";
            mainContent += slider;
        }
        return mainContent;
    }

    /**
     * The dot count follows the raw page list, including pages that buildSlidesHtml skipped as
     * blank; two pages of which one is blank give two dots but one slide.
     */
    public static final String buildPageHtml(CTContentModel contentModel) {
        String slidesHtml = buildSlidesHtml(contentModel);
        String dotsHtml = "";
        if (!contentModel.getPages().isEmpty()) {
            dotsHtml = dotsHtml + "<div class=\"dot-container\"><div class=\"dots\">";
            for (CTContentBody page : contentModel.getPages()) {
                dotsHtml = dotsHtml + "<div class=\"dot\"></div>";
            }
            dotsHtml = dotsHtml + "</div></div>";
        }
        // The stylesheet and script names are relative, so they resolve against the base URL the
        // caller loads the page with, and the font stylesheet is fetched from Google Fonts. The
        // script builds the carousel on .slider with one slide per view and refreshes pagination
        // and height on each change.
        return  "<html>\n" +
                "<head>\n" +
                "    <link href=\"https://fonts.googleapis.com/css?family=Roboto:300,400&display=swap\" " +
                "rel=\"stylesheet\">\n" +
                "    <link rel=\"stylesheet\" href=\"flavors.css\">" +
                "    <link rel=\"stylesheet\" href=\"styles.css\">" +
                "    <meta name='viewport'\n          content='width=device-width, initial-scale=1.0, " +
                "maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n" +
                "</head>\n" +
                "<body>\n" + slidesHtml + dotsHtml +
                "<script src=\"siema.min.js\" type=\"text/javascript\"></script><script>\n" +
                "(function () {\n" +
                "\n" +
                "        'use strict';\n" +
                "\n" +
                "        var carousel, selector, clsPrefix, stopTime, duration, perPage;\n" +
                "\n" +
                "        selector = '.slider';\n" +
                "        clsPrefix = 'slider';\n" +
                "\n" +
                "        carousel = new Siema({\n" +
                "            selector: selector,\n" +
                "            perPage: 1,\n" +
                "            onChange: function () {\n" +
                "                this.updatePagination(clsPrefix + '__pagination-btn');\n" +
                "                this.setAutoHeight();\n" +
                "            }\n" +
                "        });\n" +
                "\n" +
                "        carousel.setBaseClasses(clsPrefix + '__list', clsPrefix + '__item', clsPrefix + '__item-inner');\n" +
                "        carousel.setPagination(clsPrefix + '__pagination', clsPrefix + '__pagination-btn');\n" +
                "        carousel.setAutoHeight();\n" +
                "    })();</script>\n" +
                "</body>\n" +
                "</html>\n";
    }
}
