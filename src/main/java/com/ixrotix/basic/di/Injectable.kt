package com.ixrotix.basic.di

/**
 * Marks an Activity or Fragment that AutoInjector injects when it is created.
 */
interface Injectable
