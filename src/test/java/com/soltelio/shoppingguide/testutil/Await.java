package com.soltelio.shoppingguide.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds or five seconds pass. */
public final class Await {

    public static void until(BooleanSupplier condition) {
        // The limit is measured on the wall clock, because idling the looper alone may not move
        // time forward.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs tasks queued on the main looper so main-thread callbacks can change what the
            // condition sees; the sleep gives background threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle, even after a timeout, so tasks posted as the condition became true have
        // run. A timeout does not fail, so callers check the condition themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first item of a call that answers on the main thread; its error is rethrown. */
    public static <T> T first(Observable<T> call) {
        AtomicReference<T> item = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(item::set, error::set);
        // Items and errors posted to the main thread arrive only while until() idles the looper. A
        // call that never answers gives null after five seconds.
        until(() -> item.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return item.get();
    }
}
