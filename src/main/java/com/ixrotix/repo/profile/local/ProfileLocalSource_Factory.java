/*
 * Dagger factory creating a ProfileLocalSource backed by an AccountDataSource. get() pulls the
 * account source from its provider each time and builds a new local source around it.
 */
package com.ixrotix.repo.profile.local;

import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLocalSource_Factory implements Factory<ProfileLocalSource> {
    private final Provider<AccountDataSource> accountDataSourceProvider;

    public ProfileLocalSource_Factory(Provider<AccountDataSource> accountDataSourceProvider) {
        this.accountDataSourceProvider = accountDataSourceProvider;
    }

    @Override
    public ProfileLocalSource get() {
        return new ProfileLocalSource(accountDataSourceProvider.get());
    }

    public static ProfileLocalSource_Factory create(Provider<AccountDataSource> accountDataSourceProvider) {
        return new ProfileLocalSource_Factory(accountDataSourceProvider);
    }

    /**
     * Static helper for callers that already hold an AccountDataSource, so no provider lookup
     * happens.
     */
    public static ProfileLocalSource newProfileLocalSource(AccountDataSource accountDataSource) {
        return new ProfileLocalSource(accountDataSource);
    }
}
