package com.ixrotix.hungrysd17.main.search;

import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter;

import dagger.MembersInjector;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    /**
     * Expects the concrete SearchPresenter class rather than SearchContract$Presenter.
     */
    public static void injectPresenter(SearchFragment fragment, SearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
