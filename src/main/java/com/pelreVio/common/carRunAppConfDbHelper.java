/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.pelreVio.common;

public class carRunAppConfDbHelper {
}
