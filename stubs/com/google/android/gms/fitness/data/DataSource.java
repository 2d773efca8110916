// Stand-in for Play services fitness (not served here): only what the app calls.
package com.google.android.gms.fitness.data;

import android.content.Context;

/** Where data comes from: an app's stream of one data type. */
public final class DataSource {
    private final String appPackageName;
    private final DataType dataType;
    private final String streamName;
    private final int type;

    /**
     * Play services compares data sources by their stream identifier, but this stub keeps identity
     * equals, so two sources built with the same values are not equal.
     */
    private DataSource(Builder b) {
        appPackageName = b.appPackageName;
        dataType = b.dataType;
        streamName = b.streamName;
        type = b.type;
    }

    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private String streamName = "";
        private int type = -1;

        public Builder setAppPackageName(Context context) {
            appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}
