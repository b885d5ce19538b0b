/*
 * Declares an empty public class, giving this package one compiled type.
 */
package androidx.cardview.cardview;

public class DummyANE {
}
