package com.ixrotix.repo.initdata.model;

/**
 * Same two constants as CountryName, but a separate enum type, so values of one are not assignable
 * to the other.
 */
public enum StateName {
    Japan, America
}
