// Stand-in for the Checkout billing library: the listener of a request's result.
package org.solovyev.android.checkout;

public interface RequestListener<R> {
    void onSuccess(R result);

    void onError(int response, Exception e);
}
