/*
 * The chosen map type arrives as a plain String, not an enum.
 */
package com.privalio.d.l.filter.view;

/**
 * A map type (one of the map_type_* names) was picked in the map type card.
 */
public interface MapTypeListener {
    void onMapTypeSelected(String mapType);
}
