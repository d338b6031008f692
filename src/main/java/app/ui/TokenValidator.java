/*
 * Checks access tokens in two ways: a static pattern test for their shape, and an expiry test
 * against the Clock of a lazily created shared instance.
 */
package app.ui;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches only a 39-character string: an A, then 38 word characters or hyphens, with \A and \z
     * anchoring the whole input.
     */
    public static final Pattern PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final Clock clock;

    public TokenValidator(Clock clock) {
        this.clock = clock;
    }

    public static boolean isWellFormed(String token) {
        return PATTERN.matcher(token).matches();
    }

    public static TokenValidator getInstance() {
        return getInstance(SystemClockImpl.getInstance());
    }

    public static boolean containsColon(String value) {
        return value.contains(":");
    }

    /**
     * The first call creates the instance; later calls return it and ignore their clock argument.
     */
    public static TokenValidator getInstance(Clock clock) {
        if (instance == null) {
            instance = new TokenValidator(clock);
        }
        return instance;
    }

    // A token counts as expired when it runs out within the next hour.
    public boolean isExpired(Response response) {
        // Null or empty tokens count as expired. With issuedAt 1000 and expiresIn 3600 the token
        // ends at 4600. At 1000 s it passes, since 4600 < 4600 is false, but at 1001 s it is
        // expired.
        return TextUtils.isEmpty(response.getToken()) || response.getIssuedAt() + response.getExpiresIn() < currentSeconds() + EXPIRY_SECONDS;
    }

    public long currentTimeMillis() {
        return this.clock.currentTimeMillis();
    }

    public long currentSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public long randomJitter() {
        // Yields 0 to 999 inclusive, since Math.random is always below 1.
        return (long) (Math.random() * 1000.0d);
    }
}
