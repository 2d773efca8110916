// Stand-in for Play services fitness (not served here): only what the app calls.
package com.google.android.gms.fitness.data;

/** A kind of fitness data, by name. */
public final class DataType {
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");
    public static final DataType TYPE_SPEED = new DataType("com.google.speed");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DataType{" + name + "}";
    }
}
