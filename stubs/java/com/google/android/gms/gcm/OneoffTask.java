// Stand-in for Play services GCM's OneoffTask (not available here): a task run once by its service
// within an execution window (seconds from scheduling).
package com.google.android.gms.gcm;

public class OneoffTask {
    final Class<? extends GcmTaskService> service;
    final String tag;
    final long windowStartSeconds;
    final long windowEndSeconds;

    private OneoffTask(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        windowStartSeconds = builder.windowStart;
        windowEndSeconds = builder.windowEnd;
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long windowStart, windowEnd;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            windowStart = windowStartSeconds;
            windowEnd = windowEndSeconds;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Builds unchecked; the Play services builder throws when the service, tag or execution
         * window is missing.
         */
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
