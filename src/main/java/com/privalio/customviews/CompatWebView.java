package com.privalio.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Compat web view.
 */
public final class CompatWebView extends WebView {
    public static final ConfigurationContextHelper configHelper = new ConfigurationContextHelper(null);

    public CompatWebView(Context context, AttributeSet attrs) {
        // The context is adjusted before it reaches the WebView constructor, because super must be
        // the first call.
        super(ConfigurationContextHelper.wrapContext(configHelper, context), attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The type Configuration context helper.
     */
    public static final class ConfigurationContextHelper {
        private ConfigurationContextHelper() {
        }

        public ConfigurationContextHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wrap context content.
         *
         * @param helper  the helper
         * @param context the context
         * @return the context to create the WebView with
         */
        public static final Context wrapContext(ConfigurationContextHelper helper, Context context) {
            return helper.adjustContext(context);
        }

        /**
         * Adjust context context.
         *
         * @param context the context
         * @return the context
         */
        private final Context adjustContext(Context context) {
            // On API 21 and 22 the WebView gets a context created from an empty Configuration
            int sdkInt = Build.VERSION.SDK_INT;
            // Only API levels 21 and 22 get a new context; on all other levels the given context
            // is returned unchanged.
            if (sdkInt == 21 || sdkInt == 22) {
                // The new context is built from an empty Configuration, not from the context's own
                // configuration.
                context = context.createConfigurationContext(new Configuration());
                Intrinsics.checkNotNullExpressionValue(context, "context.createConfigurat\u2026nContext(Configuration())");
            }
            return context;
        }
    }
}
