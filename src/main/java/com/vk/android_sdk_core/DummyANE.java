/*
 * Empty public class with no fields or methods, only a default constructor.
 */
package com.vk.android_sdk_core;

public class DummyANE {

}
