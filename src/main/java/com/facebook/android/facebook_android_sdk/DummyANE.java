/*
 * Declares an empty public class, giving this package one compiled type.
 */
package com.facebook.android.facebook_android_sdk;

public class DummyANE {
}
