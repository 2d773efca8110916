// Stand-in for Play services fitness (not served here): only what the app calls.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Which sessions to read: a time interval, optionally one session id, and the data types wanted. */
public final class SessionReadRequest {
    private final long startMillis;
    private final long endMillis;
    private final String sessionId;
    private final List<DataType> dataTypes;

    private SessionReadRequest(Builder b) {
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        sessionId = b.sessionId;
        dataTypes = new ArrayList<>(b.dataTypes);
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public String getSessionId() {
        return sessionId;
    }

    public static final class Builder {
        private long startMillis;
        private long endMillis;
        private String sessionId;
        /**
         * The requested types are copied into the request, but unlike the library class no getter
         * returns them.
         */
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(startTime);
            endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public SessionReadRequest build() {
            if (startMillis <= 0 || endMillis <= startMillis) {
                throw new IllegalStateException("Invalid time interval");
            }
            return new SessionReadRequest(this);
        }
    }
}
