package com.bumptech.glide.r.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class a {
    // Resetter that leaves released objects untouched
    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    // Wraps a pool: creates objects on demand and resets them on release
    private static final class e_2<T> implements Pools.Pool<T> {

        private final Pools.Pool<T> c;
        private final d_2<T> a;
        private final g_2<T> b;

        e_2(Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            T result = this.c.acquire();
            if (result == null) {
                result = this.a.a();
                // Level 2 is Log.VERBOSE, so the creation message appears only when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Objects implementing f_2 get i().b(false) on every acquire, whether pooled or newly
            // created, and i().b(true) on release(); the two calls must stay paired.
            if (result instanceof f_2) {
                ((f_2) result).i().b(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof f_2) {
                ((f_2) instance).i().b(true);
            }
            // The resetter runs before the object goes back into the pool, so the next acquire() never
            // sees its old state. The pool's answer is returned as is.
            this.b.a(instance);
            return this.c.release(instance);
        }
    }

    public interface d_2<T> {
        T a();
    }

    public interface f_2 {
        c i();
    }

    public interface g_2<T> {
        void a(T t);
    }

    /**
     * Only types implementing f_2 take this path, which pairs them with the no-op resetter.
     */
    private static <T extends f_2> Pools.Pool<T> a(Pools.Pool<T> pool, d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> Pools.Pool<T> b(Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    /**
     * The unchecked cast is harmless because the shared resetter never touches its argument, so
     * one instance serves every type.
     */
    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    public static <T extends f_2> Pools.Pool<T> d(int size, d_2<T> factory) {
        return a(new Pools.SynchronizedPool<>(size), factory);
    }

    /**
     * Uses a default capacity of 20 lists.
     */
    public static <T> Pools.Pool<List<T>> e() {
        return f(20);
    }

    public static <T> Pools.Pool<List<T>> f(int size) {
        return b(new Pools.SynchronizedPool<>(size),
                new d_2<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(List<T> object) {
                        // Clearing on release keeps elements from one user out of the next user's
                        // list.
                        object.clear();
                    }
                }
        );
    }
}
