// Stand-in for the platform interface com.android.internal.util.Predicate, which Fresco 1.5 names
// and newer Android versions no longer have.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
