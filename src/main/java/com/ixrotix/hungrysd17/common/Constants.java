/*
 * Exposes a process-wide enabled flag through an eagerly created singleton.
 */
package com.ixrotix.hungrysd17.common;

public final class Constants {
    public static final Constants INSTANCE;
    /**
     * Static and shared by all callers; false until setEnabled runs.
     */
    private static boolean enabled;

    private Constants() {
    }

    public final void setEnabled(boolean enabled) {
        Constants.enabled = enabled;
    }
    public final boolean isEnabled() {
        return Constants.enabled;
    }

    static {
        Constants instance = new Constants();
        INSTANCE = instance;
    }
}
