/*
 * Holds the only subcomponent type for injecting GrouponListFragment.
 */
package com.ixrotix.hungrysd17.main.home.groupon.di;

import com.ixrotix.hungrysd17.main.home.groupon.fragment.GrouponListFragment;

import dagger.android.AndroidInjector;

public abstract class GrouponModule_GrouponListFragmentInjector {
    private GrouponModule_GrouponListFragmentInjector() {}

    /**
     * Subcomponent through which GrouponModule supplies members to a GrouponListFragment.
     */
    public interface GrouponListFragmentSubcomponent extends AndroidInjector<GrouponListFragment> {
        /**
         * Implicitly public and static; AndroidInjector.Builder's create passes the fragment to
         * seedInstance, then calls build.
         */
        abstract class Builder extends AndroidInjector.Builder<GrouponListFragment> {
        }
    }
}
