/*
 * Dagger factory that assembles a ProfileRepository from two providers, one for the remote source
 * and one for the local source. Each get() call resolves both providers, remote first and then
 * local, and passes them in that order to a new repository.
 */
package com.ixrotix.repo.profile;

import com.ixrotix.repo.profile.local.ProfileLocalSource;
import com.ixrotix.repo.profile.remote.ProfileRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
    private final Provider<ProfileRemoteSource> mRemoteProvider;
    private final Provider<ProfileLocalSource> mLocalProvider;

    public ProfileRepository_Factory(Provider<ProfileRemoteSource> mRemoteProvider, Provider<ProfileLocalSource> mLocalProvider) {
        this.mRemoteProvider = mRemoteProvider;
        this.mLocalProvider = mLocalProvider;
    }

    @Override
    public ProfileRepository get() {
        return new ProfileRepository(mRemoteProvider.get(), mLocalProvider.get());
    }

    public static ProfileRepository_Factory create(
            Provider<ProfileRemoteSource> remoteProvider, Provider<ProfileLocalSource> localProvider) {
        return new ProfileRepository_Factory(remoteProvider, localProvider);
    }

    /**
     * Direct construction path taking both sources already built; the remote source must come
     * first, matching the repository constructor.
     */
    public static ProfileRepository newProfileRepository(
            ProfileRemoteSource remote, ProfileLocalSource local) {
        return new ProfileRepository(remote, local);
    }
}
