/*
 * Holds at most one non-null value. The empty case is one shared instance, so empty() of any type
 * returns the same object, and ofNullable(null) returns it too. of() rejects null while
 * ofNullable() maps it to empty, and every accessor then branches on whether the value is null.
 * equals and hashCode compare the held values, so two wrappers of equal strings are equal.
 */
package com.meltarix.portal.android.lib.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.NoSuchElementException;
import java.util.function.Consumer;

/**
 * A value that may be absent. Unlike a bare null it can travel through RxJava streams.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    @Nullable
    private final T value;

    private Optional(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // The unchecked cast cannot fail at use, as EMPTY holds no value of any type.
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(@NonNull T value) {
        // @NonNull is not enforced at runtime, so a Java caller can still pass null; this check
        // then throws.
        if (value == null) {
            throw new NullPointerException("value is null");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(@Nullable T value) {
        return value == null ? empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException when empty; check {@link #isPresent()} first.
     */
    @NonNull
    public T getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public void ifPresentOrElse(Consumer<? super T> consumer, Runnable emptyAction) {
        if (value != null) {
            consumer.accept(value);
        } else {
            emptyAction.run();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Optional)) {
            return false;
        }
        final Object otherValue = ((Optional<?>) other).value;
        // Empty equals only empty; otherwise the held values' equals decides.
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0, matching equals.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
