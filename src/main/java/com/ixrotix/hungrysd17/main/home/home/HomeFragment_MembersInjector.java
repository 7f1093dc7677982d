/*
 * Fills a HomeFragment's presenter and global repository fields from two javax.inject providers.
 * Build the injector through create or the constructor and call injectMembers on each fragment.
 * The static setters each assign one field and can be used without providers.
 */
package com.ixrotix.hungrysd17.main.home.home;

import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract;
import com.ixrotix.repo.global.GlobalRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the mHomePresenter and globalRep fields on HomeFragment directly, so renaming them or
 * making them private breaks these setters.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    /**
     * The fragment receives its presenter typed as the HomeContract.Presenter interface, so any
     * implementation the provider returns fits without changes here.
     */
    private final Provider<HomeContract.Presenter> presenterProvider;
    private final Provider<GlobalRepository> globalRepositoryProvider;

    public HomeFragment_MembersInjector(Provider<HomeContract.Presenter> presenterProvider, Provider<GlobalRepository> globalRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.globalRepositoryProvider = globalRepositoryProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomeContract.Presenter> presenterProvider, Provider<GlobalRepository> globalRepositoryProvider) {
        return new HomeFragment_MembersInjector(presenterProvider, globalRepositoryProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // The presenter is assigned first. If the repository provider's get throws, the presenter
        // field is already set and globalRep is not.
        setPresenter(instance, presenterProvider.get());
        setGlobalRepository(instance, globalRepositoryProvider.get());
    }

    public static void setPresenter(HomeFragment instance, HomeContract.Presenter presenter) {
        instance.mHomePresenter = presenter;
    }

    public static void setGlobalRepository(HomeFragment instance, GlobalRepository globalRepository) {
        instance.globalRep = globalRepository;
    }

}
