/*
 * Fetches bike types by id, or by article number in two steps: the encoded number resolves to a
 * bike type id, which then feeds the plain by-id fetch through flatMap.
 */
package com.privalio.bike.service;

import android.util.Base64;

import com.privalio.ctkit.sdk.data.ArticleNumberBikeType;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.api.config.CTKit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class BikeTypeRepository {

    public final Observable<BikeType> fetchBikeType(int i) {
        return CTKit.getRestCalls().fetchBikeType(i);
    }

    public final Observable<BikeType> fetchBikeTypeByArticleNumber(String articleNumber) {
        Charset charset = Charsets.UTF_8;
        // The article number is sent as text: UTF-8 bytes, Base64-encoded with flag 0 (Android's
        // default flags), then turned back into a String with the same charset.
        byte[] bytes = articleNumber.getBytes(charset);
        byte[] encode = Base64.encode(bytes, 0);
        return CTKit.getRestCalls()
                .fetchBikeTypeArticleNumber(new String(encode, charset))
                .flatMap(new Function<ArticleNumberBikeType, ObservableSource<? extends BikeType>>() {
                    @Override
                    public final ObservableSource<? extends BikeType> apply(ArticleNumberBikeType articleNumberBikeType) {
                        // Each lookup result starts a second request; an error in either step ends
                        // the chain with that error.
                        return BikeTypeRepository.this.fetchBikeType(articleNumberBikeType.getBikeTypeId());
                    }
                });
    }

}
