/*
 * Empty public class with no fields or methods, only a default constructor.
 */
package org.jetbrains.kotlin.kotlin_stdlib;

public class DummyANE {

}
