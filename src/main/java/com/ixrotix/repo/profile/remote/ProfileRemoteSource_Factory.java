/*
 * Dagger factory that constructs a ProfileRemoteSource around a ProfileApi. get() fetches the API
 * from its provider each time and returns a new source.
 */
package com.ixrotix.repo.profile.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRemoteSource_Factory implements Factory<ProfileRemoteSource> {
    private final Provider<ProfileApi> mApiClientProvider;

    public ProfileRemoteSource_Factory(Provider<ProfileApi> mApiClientProvider) {
        this.mApiClientProvider = mApiClientProvider;
    }

    @Override
    public ProfileRemoteSource get() {
        return new ProfileRemoteSource(mApiClientProvider.get());
    }

    public static ProfileRemoteSource_Factory create(Provider<ProfileApi> apiClientProvider) {
        return new ProfileRemoteSource_Factory(apiClientProvider);
    }

    /**
     * Static construction path for callers that already have a ProfileApi instance, skipping the
     * provider.
     */
    public static ProfileRemoteSource newProfileRemoteSource(ProfileApi profileApi) {
        return new ProfileRemoteSource(profileApi);
    }
}
