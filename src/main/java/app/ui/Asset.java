package app.ui;

import com.airbnb.lottie.network.LottieFetchResult;

/** The result of fetching an animation over the network: Lottie's {@link LottieFetchResult}. */
public interface Asset extends LottieFetchResult {
}
