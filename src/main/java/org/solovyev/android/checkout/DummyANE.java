/*
 * Empty public class with no fields or methods, only a default constructor.
 */
package org.solovyev.android.checkout;

public class DummyANE {

}
