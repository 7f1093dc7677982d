/*
 * Supplies a SearchPresenter to a SearchFragment's presenter field from a stored Provider.
 * injectMembers fetches one presenter per call and routes it through the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.search;

import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<SearchPresenter> presenterProvider;

    public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> presenterProvider) {
        return new SearchFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // Each call triggers a new get() on the Provider.
        injectPresenter(instance, presenterProvider.get());
    }

        /**
          * Expects the concrete SearchPresenter class rather than SearchContract.Presenter.
          */
    public static void injectPresenter(SearchFragment fragment, SearchPresenter presenter) {
        // Replaces any presenter the fragment held before; a null argument is stored without
        // complaint.
        fragment.presenter = presenter;
    }
}
