// Stand-in for Play services fitness (not served here): only what the app calls.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Values of one data source over a time interval. */
public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Float> values;
    private final long startNanos;
    private final long endNanos;

    private DataPoint(Builder b) {
        dataSource = b.dataSource;
        values = new HashMap<>(b.values);
        startNanos = b.startNanos;
        endNanos = b.endNanos;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final Map<Field, Float> values = new HashMap<>();
        private long startNanos;
        private long endNanos;

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setField(Field field, float value) {
            values.put(field, value);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            startNanos = timeUnit.toNanos(startTime);
            endNanos = timeUnit.toNanos(endTime);
            return this;
        }

        public DataPoint build() {
            // This can be called again here for another copy. The library allows build only once
            // per builder.
            return new DataPoint(this);
        }
    }
}
