/*
 * Declares an empty public class, giving this package one compiled type.
 */
package com.google.android.material.material;

public class DummyANE {
}
