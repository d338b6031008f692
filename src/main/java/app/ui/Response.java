/*
 * The token lapses at getIssuedAt() + getExpiresIn(); for example, issued at 1000 with 3600 to
 * run, it lapses at 4600.
 */
package app.ui;

/** A stored installation auth token: the token and when it was issued, in seconds, and for how long. */
public abstract class Response {
    public abstract String getToken();

    public abstract long getIssuedAt();

    public abstract long getExpiresIn();
}
