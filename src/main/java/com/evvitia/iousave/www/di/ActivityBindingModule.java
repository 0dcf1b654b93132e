package com.evvitia.iousave.www.di;

import dagger.Module;

/**
 * Gathers the subcomponent module of every injectable activity, so that the activity injector map
 * holds a builder for each of them.
 */
@Module(includes = {
        ActUpdateMobileModule.class,
        ActivityAgreementIntermediateServiceModule.class,
        ActivityAgreementLoanModule.class,
        ActivityBankCardModule.class,
        ActivityBeRealModule.class,
        ActivityComplaintDetailsModule.class,
        ActivityComplaintSetModule.class,
        ActivityCreditDetailsItModule.class,
        ActivityCreditDetailsListModule.class,
        ActivityCreditDetailsMeModule.class,
        ActivityCreditInquiryModule.class,
        ActivityDebtModule.class,
        ActivityExtensionCreatingModule.class,
        ActivityExtensionDetailsModule.class,
        ActivityExtensionListModule.class,
        ActivityFeeModule.class,
        ActivityFeedbackModule.class,
        ActivityFriendListModule.class,
        ActivityIOUCreationModule.class,
        ActivityIOUDetailsModule.class,
        ActivityIOUListModule.class,
        ActivityInputTransactionPasswordModule.class,
        ActivityLoginByMobileModule.class,
        ActivityLoginModule.class,
        ActivityMainModule.class,
        ActivityMeModule.class,
        ActivityNoticeListModule.class,
        ActivityPhotosModule.class,
        ActivityProxyModule.class,
        ActivitySettingsModule.class,
        ActivityVerificationCodeModule.class,
        WXEntryActivityModule.class
})
public abstract class ActivityBindingModule {
}
