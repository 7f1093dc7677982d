/*
 * Mutable pair of fee amounts, service and delivery, set together by the constructor and
 * changeable afterward through the setters.
 */
package com.ixrotix.repo.order.model;

public final class ShoppingCartResultLocation {
    private double serviceFee;
    private double deliveryFee;

    public final double getDeliveryFee() {
        return this.deliveryFee;
    }

    public final void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public final double getServiceFee() {
        return this.serviceFee;
    }

    public final void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Service fee comes first and delivery fee second; swapping them still compiles because both
     * are double.
     */
    public ShoppingCartResultLocation(double serviceFee, double deliveryFee) {
        super();
        this.serviceFee = serviceFee;
        this.deliveryFee = deliveryFee;
    }
}
