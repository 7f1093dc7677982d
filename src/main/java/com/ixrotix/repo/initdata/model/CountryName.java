/*
 * Two country names, Japan then America, in declaration order.
 */
package com.ixrotix.repo.initdata.model;

public enum CountryName {
    Japan, America
}
