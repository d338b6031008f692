/*
 * Fetches a URL into a LottieFetchResult, reporting I/O failures as IOException.
 */
package app.ui;

import com.airbnb.lottie.network.LottieFetchResult;

import java.io.IOException;

public interface Fetcher {
  LottieFetchResult fetch(String url) throws IOException;
}
