/*
 * Fetches content by id through the shared calls held by ContentConfig, returning either the raw
 * content string or a model parsed from it.
 */
package com.privalio.bike.service;

import com.privalio.api.config.ContentConfig;
import com.privalio.notification.types.ContentParser;
import com.privalio.ctkit.sdk.data.CTContentModel;

import io.reactivex.Observable;

public final class ContentService {


    public final Observable<CTContentModel> getContentModel(String id) {

        return ContentConfig.companion.getCalls().
                fetchContent(id).
                map(it -> {
                    // A new parser is built for each emitted response, so no parser state carries
                    // over between fetches.
                    ContentParser parser = new ContentParser();
                    return parser.parseContent(it.getContent());
                });
    }

    public final Observable<String> getContentText(String id) {

        return ContentConfig.companion.getCalls().
                fetchContent(id).
                map(it -> it.getContent());
    }
}
