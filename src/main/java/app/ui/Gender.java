package app.ui;

import androidx.annotation.RecentlyNonNull;

public enum Gender {
    @RecentlyNonNull UNKNOWN,
    @RecentlyNonNull MALE,
    @RecentlyNonNull FEMALE;
}
