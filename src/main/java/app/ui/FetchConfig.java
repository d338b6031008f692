package app.ui;

public class FetchConfig {

    public final long minInterval;
    public final long retryInterval;

    /**
     * Copies the builder's values, so later builder changes do not affect this config.
     */
    public FetchConfig(Builder builder) {
        this.minInterval = builder.minInterval;
        this.retryInterval = builder.retryInterval;
    }

    /**
     * @return the minInterval to fetch config
     */
    public long getMinInterval() {
        return minInterval;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    /** Builder for constructing FetchConfig instances. */
    public static class Builder {
        /**
         * Defaults in seconds-agnostic units as stored; minInterval has no setter and stays 60.
         */
        public long minInterval = 60;
        public long retryInterval = RemoteConfigFetcher.DEFAULT_FETCH_INTERVAL;
        /** Constructor initializes all fields to their default values. */
        public Builder() {}

        /**
         * Sets the minimum interval between fetches.
         *
         * @param retryInterval minimum interval between attempts to fetch from the server.
         * @return {@code this} for chaining.
         * @throws IllegalArgumentException if retryInterval is negative.
         */
        public Builder setRetryInterval(long retryInterval) {
            // Zero is accepted; only negative values are rejected.
            if (retryInterval < 0) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + retryInterval
                                + " is an invalid argument");
            }

            this.retryInterval = retryInterval;
            return this;
        }

        public FetchConfig build() {
            return new FetchConfig(this);
        }
    }

}
