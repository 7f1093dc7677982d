/*
 * Carries one boolean, show, that is set at construction and never changed here; equality, hash
 * code and string form depend only on that flag.
 */
package com.ixrotix.hungrysd17.event;

public final class ProfileNewCouponEvent {
    private boolean show;

    public ProfileNewCouponEvent(boolean show) {
        this.show = show;
    }

    public final boolean getShow() {
        return this.show;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ProfileNewCouponEvent) {
            ProfileNewCouponEvent event = (ProfileNewCouponEvent) o;
            return this.show == event.show;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal events share a show value, so mapping true to 1 and false to 0 keeps hashCode
        // consistent with equals.
        return this.show ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ProfileNewCouponEvent(isShow=" + this.show + ")";
    }
}
