/*
 * A RobolectricTestRunner that starts one BackendStandIn per JVM from a seed file in its
 * constructor. It then publishes the backend's settings as system properties before Robolectric
 * creates any application. All runner instances share the static backend field, and tests read it
 * too. For that reason this class and the standin.backend package are kept out of Robolectric's
 * instrumenting class loader. Each test uses AppTestLifecycle.
 */
package com.privalio;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.backend.BackendStandIn;

import java.nio.file.Paths;

/**
 * Robolectric's runner, with the backend stand-in started first (once per JVM, from its seed
 * data) and the app pointed at it through the privalio.url.* settings, before any application is
 * created; the manifest's content providers are installed by AppTestLifecycle.
 */
public class AppTestRunner extends RobolectricTestRunner {
    /** The running stand-in; a test that needs a paid subscription calls backend.pay before it starts the app. */
    public static BackendStandIn backend;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Locking on the class together with the null check means two runners never both start the
        // backend.
        synchronized (AppTestRunner.class) {
            if (backend == null) {
                try {
                    // A relative path, so it is resolved against the JVM's working directory.
                    backend = BackendStandIn.start(Paths.get("stubs/standin/backend-seed.json"));
                } catch (Exception e) {
                    // Any failure to start becomes an InitializationError, which fails the test
                    // class before any of its tests run.
                    throw new InitializationError(e);
                }
                // Runs once, and only after a successful start, so the properties exist before any
                // application is created.
                backend.applyAsSystemProperties();
            }
        }
    }

    /** The tests reach this runner's stand-in (backend.pay), not a copy of the class made in the sandbox. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without these exclusions the sandbox would load its own copy of these classes, and that
        // copy's static backend would be null.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppTestRunner.class).doNotAcquirePackage("standin.backend").build();
    }

    @Override
    protected Class<? extends org.robolectric.TestLifecycle> getTestLifecycleClass() {
        return AppTestLifecycle.class;
    }
}
