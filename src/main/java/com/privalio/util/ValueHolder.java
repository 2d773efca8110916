package com.privalio.util;

/**
 * Helper class to hold some value.
 *
 * @param <T> The type of the held value.
 */
public class ValueHolder<T> {
    /**
     * Set once at construction and may be null.
     */
    private final T value;


    public ValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}
