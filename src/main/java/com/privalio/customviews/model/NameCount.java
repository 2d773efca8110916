/*
 * Immutable name and count pair; the constructor accepts an icon argument but does not store it.
 */
package com.privalio.customviews.model;

public class NameCount {
    private final String name;
    private final int count;

    public NameCount(String name, String icon, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }


    public int getCount() {
        return count;
    }
}
