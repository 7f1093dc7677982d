/*
 * Two-value enum separating HungryUS delivery from delivery by any other vendor.
 */
package com.ixrotix.repo.groupon.model;

public enum VendorDeliveryType {
    HungryUS,OtherVendor
}
