/*
 * Declares an empty public class, giving this package one compiled type.
 */
package com.google.android.gms.play_services_games;

public class DummyANE {
}
