package com.ixrotix.repo.initdata.model;

/**
 * Two ISO currency codes, JPY then USD, in declaration order.
 */
public enum CountryUnit {
    JPY, USD
}
