/*
 * Builds VMFriend instances by taking a FriendRepository from the held provider and passing it to
 * the VMFriend constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.FriendRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMFriendFactory implements Factory<VMFriend> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public VMFriendFactory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMFriend object.
   */
  @Override
  public VMFriend get() {
    return new VMFriend(friendRepositoryProvider.get());
  }

  public static VMFriendFactory create(Provider<FriendRepository> friendRepositoryProvider) {
    return new VMFriendFactory(friendRepositoryProvider);
  }
}
