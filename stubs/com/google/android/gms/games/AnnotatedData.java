// Stand-in for Google Play Games' AnnotatedData (play-services-games, not served here): a loaded
// value, null where there is none.
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
