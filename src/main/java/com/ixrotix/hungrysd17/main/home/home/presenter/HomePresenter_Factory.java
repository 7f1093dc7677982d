/*
 * Builds HomePresenter instances from seven javax.inject providers: account, global, address,
 * init, home and update data, plus a scheduler provider. The providers are stored when the factory
 * is made, and each is asked for its value only inside get, so dependencies are resolved per
 * presenter rather than once. create is a static shortcut for the constructor and takes the same
 * argument order.
 */
package com.ixrotix.hungrysd17.main.home.home.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.updateData.UpdateDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {

    /**
     * Each field keeps the provider rather than its value, so a provider that returns fresh
     * objects gives every presenter its own instance.
     */
    private final Provider<AccountDataSource> accountDataSourceProvider;
    private final Provider<GlobalRepository> globalRepositoryProvider;
    private final Provider<AddressDataSource> addressDataSourceProvider;
    private final Provider<InitDataSource> initDataSourceProvider;
    private final Provider<HomeDataSource> homeDataSourceProvider;
    private final Provider<UpdateDataSource> updateDataSourceProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;

    public HomePresenter_Factory(Provider<AccountDataSource> accountDataSourceProvider, Provider<GlobalRepository> globalRepositoryProvider, Provider<AddressDataSource> addressDataSourceProvider, Provider<InitDataSource> initDataSourceProvider, Provider<HomeDataSource> homeDataSourceProvider, Provider<UpdateDataSource> updateDataSourceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
        this.accountDataSourceProvider = accountDataSourceProvider;
        this.globalRepositoryProvider = globalRepositoryProvider;
        this.addressDataSourceProvider = addressDataSourceProvider;
        this.initDataSourceProvider = initDataSourceProvider;
        this.homeDataSourceProvider = homeDataSourceProvider;
        this.updateDataSourceProvider = updateDataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public HomePresenter get() {
        // Java evaluates arguments left to right, so the providers are asked in the listed order,
        // account first and scheduler last. If one get throws, the providers before it have
        // already been called and no presenter is created.
        return new HomePresenter(accountDataSourceProvider.get(), globalRepositoryProvider.get(), addressDataSourceProvider.get(), initDataSourceProvider.get(), homeDataSourceProvider.get(), updateDataSourceProvider.get(), schedulerProvider.get());
    }

    public static HomePresenter_Factory create(Provider<AccountDataSource> accountDataSourceProvider, Provider<GlobalRepository> globalRepositoryProvider, Provider<AddressDataSource> addressDataSourceProvider, Provider<InitDataSource> initDataSourceProvider, Provider<HomeDataSource> homeDataSourceProvider, Provider<UpdateDataSource> updateDataSourceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
        return new HomePresenter_Factory(accountDataSourceProvider, globalRepositoryProvider, addressDataSourceProvider, initDataSourceProvider, homeDataSourceProvider, updateDataSourceProvider, schedulerProvider);
    }

}
