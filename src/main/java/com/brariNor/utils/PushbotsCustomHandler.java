/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.brariNor.utils;

public class PushbotsCustomHandler {
}
