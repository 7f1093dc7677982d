package com.ixrotix.hungrysd17.main.home.home;

import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract;
import com.ixrotix.repo.global.GlobalRepository;

import dagger.MembersInjector;

/**
 * Assigns the presenter and globalRepository fields on HomeFragment directly, so renaming them or
 * making them private breaks these setters.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

    public static void setPresenter(HomeFragment instance, HomeContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void setGlobalRepository(HomeFragment instance, GlobalRepository globalRepository) {
        instance.globalRepository = globalRepository;
    }

}
