/*
 * Declares an empty public class, giving this package one compiled type.
 */
package androidx.browser.browser;

public class DummyANE {
}
