/*
 * Supplies MemberVipRemoteSource objects to Dagger, each wrapping the MemberVipApi client the
 * provider returns when get() is called.
 */
package com.ixrotix.repo.memberVip.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberVipRemoteSource_Factory implements Factory<MemberVipRemoteSource> {
  private final Provider<MemberVipApi> mApiClientProvider;

  public MemberVipRemoteSource_Factory(Provider<MemberVipApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public MemberVipRemoteSource get() {
    return new MemberVipRemoteSource(mApiClientProvider.get());
  }

  /**
   * Wraps the provider without calling it. newMemberVipRemoteSource builds a source from a client
   * the caller already has.
   */
  public static MemberVipRemoteSource_Factory create(
      Provider<MemberVipApi> mApiClientProvider) {
    return new MemberVipRemoteSource_Factory(mApiClientProvider);
  }

  public static MemberVipRemoteSource newMemberVipRemoteSource(MemberVipApi mApiClient) {
    return new MemberVipRemoteSource(mApiClient);
  }
}
