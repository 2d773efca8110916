/*
 * Builds and holds one configured HTTP stack. The constructor creates an OkHttp client with
 * header, OAuth and logging interceptors and an in-memory cookie jar, then builds a Retrofit
 * instance on it that create() uses to produce service implementations. A process-wide instance is
 * kept in a static field set through Companion.init and read through Companion.getInstance, which
 * throws until init has been called.
 */
package com.privalio.network.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.privalio.ctkit.networking.oauth.AuthInterceptor;
import com.privalio.ctkit.networking.oauth.flow.BaseOauthLoader;
import com.privalio.ctkit.networking.oauth.flow.OauthLoader;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private final CookieJar cookieJar;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * Null until Companion.init runs; the static getInstance returns it as is, while
     * Companion.getInstance refuses null.
     */
    @Nullable
    private static RestClient instance;
    @NotNull
    private final String baseUrl;
    private final boolean debugMode;
    @NotNull
    private final CredentialStore credentialManager;
    /**
     * Left null by the constructor and filled lazily by getTokenProvider.
     */
    private OauthLoader tokenProvider;


    private final HeaderInterceptor headerInterceptor;

    private AuthInterceptor oauthInterceptor;

    @NotNull
    private HttpLoggingInterceptor.Level logLevel;

    public static final RestClient getInstance() {
        return instance;
    }

    public static final void setInstance(RestClient restClient) {
        instance = restClient;
    }

    @NotNull
    private final Gson gson = new GsonBuilder().create();

    @NotNull
    private final Retrofit retrofit;

    public static final Companion Companion = new Companion(null);

    protected Gson getGson() {
        return this.gson;
    }

    /**
     * Must run after httpClient is built, since the client is captured into Retrofit here; calls
     * adapted to RxJava2 types subscribe on the io scheduler, and bodies are converted with
     * getGson, which a subclass may override.
     */
    private final Retrofit createRetrofit() {
        Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(this.httpClient).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …ent)\n            .build()");
        return retrofit;
    }

    @NotNull
    public final CredentialStore getCredentialManager() {
        return this.credentialManager;
    }

    /**
     * Creates a BaseOauthLoader on the first call and caches it, so later calls return the same
     * object; after setTokenProvider(null) the next call creates a fresh default.
     */
    @NotNull
    public final OauthLoader getTokenProvider() {
        OauthLoader oauthLoader = this.tokenProvider;
        if (oauthLoader == null) {
            oauthLoader = new BaseOauthLoader();
        }
        this.tokenProvider = oauthLoader;
        return oauthLoader;
    }

    @NotNull
    public final HeaderInterceptor getHeaderInterceptor() {
        return this.headerInterceptor;
    }

    @NotNull
    public final <T> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "object");
        return this.retrofit.create(cls);
    }

    public final boolean isDebugMode() {
        return this.debugMode;
    }

    public final void setTokenProvider(OauthLoader oauthLoader) {
        this.tokenProvider = oauthLoader;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final RestClient getInstance() {
            RestClient instance = RestClient.getInstance();
            if (instance != null) {
                return instance;
            }

            // Reached while the static instance is null, for example before init.
            throw new RuntimeException("Restcontroller not initialized, use init function before calling getInstance()");
        }

        public final boolean isInitialized() {
            return RestClient.getInstance() != null;
        }

        /**
         * Replaces any earlier instance; there is no check for an existing one.
         */
        public final void init(@NotNull RestClient restClient) {
            Intrinsics.checkNotNullParameter(restClient, "instance");
            RestClient.setInstance(restClient);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RestClient(@NotNull CredentialStore credentialStore, @NotNull String baseUrl, boolean debugMode) {
        Intrinsics.checkNotNullParameter(credentialStore, "credentialManager");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.credentialManager = credentialStore;
        this.baseUrl = baseUrl;
        this.debugMode = debugMode;
        // Only request and response lines are logged, no headers or bodies.
        this.logLevel = HttpLoggingInterceptor.Level.BASIC;
        this.headerInterceptor = new HeaderInterceptor();
        this.loggingInterceptor = new HttpLoggingInterceptor();
        this.loggingInterceptor.setLevel(this.logLevel);
        this.oauthInterceptor = new AuthInterceptor(this);
        this.cookieJar = new InMemoryCookieJar();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        // Zero idle connections with a one-nanosecond keep-alive means no connection is kept for
        // reuse between requests.
        builder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
        builder.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
        builder.cookieJar(this.cookieJar);
        // Application interceptors run in the order added: headers are set first, so the
        // interceptors after it see them.
        builder.addInterceptor(this.headerInterceptor);
        builder.addInterceptor(this.oauthInterceptor);
        builder.addInterceptor(this.loggingInterceptor);
        this.httpClient = builder.build();

        this.retrofit = createRetrofit();

        if (this.debugMode) {

            OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
            newBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            newBuilder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
            newBuilder.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
            newBuilder.cookieJar(this.cookieJar);
            newBuilder.addInterceptor(this.oauthInterceptor);
            newBuilder.addInterceptor(this.loggingInterceptor);

            this.httpClient = newBuilder.build();
        }
    }
}
