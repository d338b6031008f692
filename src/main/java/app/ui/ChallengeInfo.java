package app.ui;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChallengeInfo {

    public abstract String getSubtitle();

    public abstract ChallengeConfig getConfig();

    public abstract String getKey();

    public abstract Status getStatus();

    public abstract String getTitle();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTitle(String str);

        public abstract Builder setKey(String str);

        public abstract Builder setSubtitle(String str);

        public abstract Builder setConfig(ChallengeConfig challengeConfig);

        public abstract Builder setStatus(Status status);

        public abstract ChallengeInfo build();
    }

    public enum Status {
        OK,
        BAD_CONFIG
    }

    public static Builder builder() {
        return new AutoValue_ChallengeInfo.Builder();
    }
}
