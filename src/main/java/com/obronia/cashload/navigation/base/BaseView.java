/*
 * Empty marker interface; the test's Screen activity implements it.
 */
package com.obronia.cashload.navigation.base;

public interface BaseView {
}
