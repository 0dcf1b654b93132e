/*
 * Builds VMNotice instances by taking a NoticeRepository from the held provider and passing it to
 * the VMNotice constructor.
 */
package com.evvitia.iousave.www.ViewModel;

import com.evvitia.iousave.www.repository.NoticeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VMNoticeFactory implements Factory<VMNotice> {
  private final Provider<NoticeRepository> noticeRepositoryProvider;

  public VMNoticeFactory(Provider<NoticeRepository> noticeRepositoryProvider) {
    this.noticeRepositoryProvider = noticeRepositoryProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and returns a new VMNotice object.
   */
  @Override
  public VMNotice get() {
    return new VMNotice(noticeRepositoryProvider.get());
  }

  public static VMNoticeFactory create(Provider<NoticeRepository> noticeRepositoryProvider) {
    return new VMNoticeFactory(noticeRepositoryProvider);
  }
}
