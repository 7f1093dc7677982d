/*
 * Builds MemberVipRepository instances for Dagger from a single remote source, with no local
 * counterpart. Each get() call asks the provider for the source and constructs a new repository
 * around it.
 */
package com.ixrotix.repo.memberVip;

import com.ixrotix.repo.memberVip.remote.MemberVipRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberVipRepository_Factory implements Factory<MemberVipRepository> {
  private final Provider<MemberVipRemoteSource> mRemoteProvider;

  public MemberVipRepository_Factory(Provider<MemberVipRemoteSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public MemberVipRepository get() {
    return new MemberVipRepository(mRemoteProvider.get());
  }

  public static MemberVipRepository_Factory create(
      Provider<MemberVipRemoteSource> mRemoteProvider) {
    return new MemberVipRepository_Factory(mRemoteProvider);
  }

  /**
   * Direct construction path for callers that already hold a MemberVipRemoteSource, bypassing the
   * provider.
   */
  public static MemberVipRepository newMemberVipRepository(MemberVipRemoteSource mRemote) {
    return new MemberVipRepository(mRemote);
  }
}
