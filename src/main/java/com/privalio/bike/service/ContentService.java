package com.privalio.bike.service;

import com.privalio.app.bike.content.CTContent;
import com.privalio.app.bike.parser.ContentParser;
import com.privalio.ctkit.sdk.data.CTContentModel;

import g.a.m_2;

public final class ContentService {


    public final m_2<CTContentModel> getContentModel(String id) {

        return CTContent.getRestCalls().
                fetchContent(id).
                map(it -> {
                    ContentParser parser = new ContentParser();
                    return parser.parse(it.getContent());
                });
    }

    /**
     * Emits the raw content string unparsed, for callers that handle the text themselves.
     */
    public final m_2<String> getContentText(String id) {

        return CTContent.getRestCalls().
                fetchContent(id).
                map(it -> it.getContent());
    }
}
