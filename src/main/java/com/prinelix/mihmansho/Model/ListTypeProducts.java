/*
 * Declares a model class with no fields, methods or annotations.
 */
package com.prinelix.mihmansho.Model;

public class ListTypeProducts {
}
