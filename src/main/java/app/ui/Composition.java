package app.ui;

import com.airbnb.lottie.LottieDrawable;

/** The drawable an animation plays in: Lottie's {@link LottieDrawable}. */
public class Composition extends LottieDrawable {
}
