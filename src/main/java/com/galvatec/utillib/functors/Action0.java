/*
 * Callback contract for a no-argument action that returns nothing.
 */
package com.galvatec.utillib.functors;

public interface Action0 {
    void apply();
}
