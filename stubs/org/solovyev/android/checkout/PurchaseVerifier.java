// Stand-in for the Checkout billing library: the verifier of purchase signatures (the stand-in
// store does not sign, so nothing is verified).
package org.solovyev.android.checkout;

public interface PurchaseVerifier {
}
