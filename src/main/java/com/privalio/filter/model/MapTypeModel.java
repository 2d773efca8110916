/*
 * Holds a map type name and its image resource id, together with a mutable selection flag for the
 * UI. equals and hashCode use only the name and the resource id and ignore the selection, so
 * toggling the flag does not change equality and does not move the model within hash-based
 * collections.
 */
package com.privalio.filter.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Map type model class, keeps map type, image and selected state.
 *
 */


public final class MapTypeModel {

    private final String mapType;
    private final int mapTypeImageRes;
    private boolean selected;

    public MapTypeModel(String mapType, int mapTypeImageRes) {
        Intrinsics.checkNotNullParameter(mapType, "mapType");
        this.mapType = mapType;
        this.mapTypeImageRes = mapTypeImageRes;
    }

    public String getMapType() {
        return this.mapType;
    }

    public int getMapTypeImageRes() {
        return this.mapTypeImageRes;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference returns true at once; otherwise the name and resource id are
        // compared field by field.
        if (this != other) {
            if (other instanceof MapTypeModel) {
                MapTypeModel otherModel = (MapTypeModel) other;
                if (Intrinsics.areEqual(this.mapType, otherModel.mapType) && this.mapTypeImageRes == otherModel.mapTypeImageRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String mapType = this.mapType;
        // The constructor rejects a null mapType, so the hash combines the name's hash with the
        // resource id; for the name "a" (hash 97) and resource 5, this gives 97 * 31 + 5 = 3012.
        return (mapType != null ? mapType.hashCode() : 0) * 31 + this.mapTypeImageRes;
    }

    @Override
    public String toString() {
        return "MapTypeModel(mapType=" + this.mapType + ", mapTypeImageRes=" + this.mapTypeImageRes + ")";
    }
}
