/*
 * Stand-in for the platform's hidden com.android.internal.util.Predicate: Fresco 1.3.0 (the served
 * version) uses it, and the Android versions that the app runs on here (SDK 35) no longer ship it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
