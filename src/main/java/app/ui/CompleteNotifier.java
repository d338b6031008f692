/*
 * Shared Runnable that ItemRepository installs as each subscription's disposal action: it sends
 * onComplete to the repository's current listener, if there is one, then clears that listener.
 */
package app.ui;

import io.reactivex.Observer;

public final class CompleteNotifier implements Runnable {

    public static final CompleteNotifier INSTANCE;

    static {
        INSTANCE = new CompleteNotifier();
    }

    @Override
    public final void run() {
        ItemRepository repository = ItemRepository.INSTANCE;
        Observer observer = ItemRepository.getListener(repository);
        if (observer != null) {
            observer.onComplete();
        }

        ItemRepository.setListener(repository, null);
    }
}
