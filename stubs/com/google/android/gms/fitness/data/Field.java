// Stand-in for Play services fitness (not served here): only what the app calls.
package com.google.android.gms.fitness.data;

/** A named value of a data point. */
public final class Field {
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_SPEED = new Field("speed");
    public static final Field FIELD_DISTANCE = new Field("distance");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
