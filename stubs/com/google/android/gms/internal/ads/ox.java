// Stands in for the Play services helpers the app reaches under this short name: the task
// factories (Tasks.call / forException / forResult) and the index checks of its list code.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.CompletionSource;
import tasks.PendingTask;

public final class ox {
    /** Runs the callable on the executor; its value or exception completes the task. */
    public static PendingTask d(Callable<?> callable, Executor executor) {
        CompletionSource source = new CompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }

    /** A task that has already failed with the exception. */
    public static PendingTask g(Exception exception) {
        CompletionSource source = new CompletionSource();
        source.setException(exception);
        return source.task;
    }

    /** A task that has already succeeded with the result. */
    public static PendingTask h(Object result) {
        CompletionSource source = new CompletionSource();
        source.setResult(result);
        return source.task;
    }

    /** Message for a position outside 0..size. */
    public static String F0(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Checks that 0 <= start <= end <= size. */
    public static void z0(int start, int end, int size) {
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(F0(start, size, "start index"));
        }
        if (end < start || end > size) {
            throw new IndexOutOfBoundsException(end < 0 || end > size ? F0(end, size, "end index")
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    /** Checks that 0 <= index < size. */
    public static void k0(int index, int size) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be negative");
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        if (index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
    }
}
