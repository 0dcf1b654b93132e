/*
 * Builds VMRecord instances by taking a FriendRepository from the held provider and passing it to
 * the VMRecord constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.FriendRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMRecordFactory implements Factory<VMRecord> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public VMRecordFactory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMRecord object.
   */
  @Override
  public VMRecord get() {
    return new VMRecord(friendRepositoryProvider.get());
  }

  public static VMRecordFactory create(Provider<FriendRepository> friendRepositoryProvider) {
    return new VMRecordFactory(friendRepositoryProvider);
  }
}
