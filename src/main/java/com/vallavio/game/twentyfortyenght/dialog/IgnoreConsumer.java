/*
 * Provides one shared integer consumer that does nothing, for a stream step that must take a
 * consumer.
 */
package com.vallavio.game.twentyfortyenght.dialog;

import io.reactivex.functions.Consumer;

public final class IgnoreConsumer<T> implements Consumer<Integer> {
    public static final IgnoreConsumer INSTANCE = new IgnoreConsumer<>();

    @Override
    public final void accept(Integer it) {
    }
}
