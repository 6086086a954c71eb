/*
 * Declares an empty class with no fields or methods.
 */
package com.soltelio.shoppingguide.page.detail.util;

public class DetailPlaceholder {
}
