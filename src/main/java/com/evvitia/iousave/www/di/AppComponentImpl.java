/*
 * Builds the app's dependency graph with Dagger's runtime helpers (DoubleCheck, InstanceFactory,
 * MapProviderFactory, DispatchingAndroidInjector). A static builder takes the Application and
 * creates the component. Its initialize step chains lazily created single instances of the
 * database, executors, API and DAO into repository factories, then into view-model factories kept
 * in a class-keyed map behind one shared ViewModelFactory. inject(MyApplication) gives the
 * application a dispatching activity injector that maps each of 32 activity classes to a fresh
 * per-activity subcomponent. Most of those subcomponents put the shared ViewModelFactory into
 * their activity, and three also supply a fragment injector for one fragment class.
 */
package com.evvitia.iousave.www.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import com.evvitia.iousave.www.MyApplication;
import com.evvitia.iousave.www.MyApplication_MembersInjector;
import com.evvitia.iousave.www.ViewModel.VMAu;
import com.evvitia.iousave.www.ViewModel.VMAuFactory;
import com.evvitia.iousave.www.ViewModel.VMCfg;
import com.evvitia.iousave.www.ViewModel.VMCfgFactory;
import com.evvitia.iousave.www.ViewModel.VMCredit;
import com.evvitia.iousave.www.ViewModel.VMCreditFactory;
import com.evvitia.iousave.www.ViewModel.VMExtension;
import com.evvitia.iousave.www.ViewModel.VMExtensionFactory;
import com.evvitia.iousave.www.ViewModel.VMFriend;
import com.evvitia.iousave.www.ViewModel.VMFriendFactory;
import com.evvitia.iousave.www.ViewModel.VMIOU;
import com.evvitia.iousave.www.ViewModel.VMIOUFactory;
import com.evvitia.iousave.www.ViewModel.VMIOUList;
import com.evvitia.iousave.www.ViewModel.VMIOUListFactory;
import com.evvitia.iousave.www.ViewModel.VMLogin;
import com.evvitia.iousave.www.ViewModel.VMLoginFactory;
import com.evvitia.iousave.www.ViewModel.VMMobile;
import com.evvitia.iousave.www.ViewModel.VMMobileFactory;
import com.evvitia.iousave.www.ViewModel.VMNetwork;
import com.evvitia.iousave.www.ViewModel.VMNetworkFactory;
import com.evvitia.iousave.www.ViewModel.VMNotice;
import com.evvitia.iousave.www.ViewModel.VMNoticeFactory;
import com.evvitia.iousave.www.ViewModel.VMRecord;
import com.evvitia.iousave.www.ViewModel.VMRecordFactory;
import com.evvitia.iousave.www.ViewModel.VMUser;
import com.evvitia.iousave.www.ViewModel.VMUserFactory;
import com.evvitia.iousave.www.ViewModel.ViewModelFactory;
import com.evvitia.iousave.www.ViewModel.ViewModelFactory_Factory;
import com.evvitia.iousave.www.activity.ActUpdateMobile;
import com.evvitia.iousave.www.activity.ActUpdateMobile_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityAgreementIntermediateService;
import com.evvitia.iousave.www.activity.ActivityAgreementIntermediateService_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityAgreementLoan;
import com.evvitia.iousave.www.activity.ActivityAgreementLoanInjector;
import com.evvitia.iousave.www.activity.ActivityBankCard;
import com.evvitia.iousave.www.activity.ActivityBankCardInjector;
import com.evvitia.iousave.www.activity.ActivityBeReal;
import com.evvitia.iousave.www.activity.ActivityBeRealInjector;
import com.evvitia.iousave.www.activity.ActivityComplaintDetails;
import com.evvitia.iousave.www.activity.ActivityComplaintDetailsInjector;
import com.evvitia.iousave.www.activity.ActivityComplaintSet;
import com.evvitia.iousave.www.activity.ActivityComplaintSetInjector;
import com.evvitia.iousave.www.activity.ActivityCreditDetailsIt;
import com.evvitia.iousave.www.activity.ActivityCreditDetailsItInjector;
import com.evvitia.iousave.www.activity.ActivityCreditDetailsList;
import com.evvitia.iousave.www.activity.ActivityCreditDetailsListInjector;
import com.evvitia.iousave.www.activity.ActivityCreditDetailsMe;
import com.evvitia.iousave.www.activity.ActivityCreditDetailsMeInjector;
import com.evvitia.iousave.www.activity.ActivityCreditInquiry;
import com.evvitia.iousave.www.activity.ActivityCreditInquiryInjector;
import com.evvitia.iousave.www.activity.ActivityDebt;
import com.evvitia.iousave.www.activity.ActivityDebtInjector;
import com.evvitia.iousave.www.activity.ActivityExtensionCreating;
import com.evvitia.iousave.www.activity.ActivityExtensionCreatingInjector;
import com.evvitia.iousave.www.activity.ActivityExtensionDetails;
import com.evvitia.iousave.www.activity.ActivityExtensionDetailsInjector;
import com.evvitia.iousave.www.activity.ActivityExtensionList;
import com.evvitia.iousave.www.activity.ActivityExtensionListInjector;
import com.evvitia.iousave.www.activity.ActivityFee;
import com.evvitia.iousave.www.activity.ActivityFeeInjector;
import com.evvitia.iousave.www.activity.ActivityFeedback;
import com.evvitia.iousave.www.activity.ActivityFeedbackInjector;
import com.evvitia.iousave.www.activity.ActivityFriendList;
import com.evvitia.iousave.www.activity.ActivityFriendListInjector;
import com.evvitia.iousave.www.activity.ActivityIOUCreation;
import com.evvitia.iousave.www.activity.ActivityIOUCreationInjector;
import com.evvitia.iousave.www.activity.ActivityIOUDetails;
import com.evvitia.iousave.www.activity.ActivityIOUDetailsInjector;
import com.evvitia.iousave.www.activity.ActivityIOUList;
import com.evvitia.iousave.www.activity.ActivityIOUListMembersInjector;
import com.evvitia.iousave.www.activity.ActivityInputTransactionPassword;
import com.evvitia.iousave.www.activity.ActivityInputTransactionPassword_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityLogin;
import com.evvitia.iousave.www.activity.ActivityLogin_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityLoginByMobile;
import com.evvitia.iousave.www.activity.ActivityLoginByMobile_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityMain;
import com.evvitia.iousave.www.activity.ActivityMain_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityMe;
import com.evvitia.iousave.www.activity.ActivityMe_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityNoticeList;
import com.evvitia.iousave.www.activity.ActivityNoticeList_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityPhotos;
import com.evvitia.iousave.www.activity.ActivityProxy;
import com.evvitia.iousave.www.activity.ActivityProxy_MembersInjector;
import com.evvitia.iousave.www.activity.ActivitySettings;
import com.evvitia.iousave.www.activity.ActivitySettings_MembersInjector;
import com.evvitia.iousave.www.activity.ActivityVerificationCode;
import com.evvitia.iousave.www.activity.ActivityVerificationCode_MembersInjector;
import com.evvitia.iousave.www.activity.BaseActivityDagger_MembersInjector;
import com.evvitia.iousave.www.fragment.FragmentIOUList;
import com.evvitia.iousave.www.fragment.FragmentIOUListMembersInjector;
import com.evvitia.iousave.www.fragment.FragmentRecordList;
import com.evvitia.iousave.www.fragment.FragmentRecordListMembersInjector;
import com.evvitia.iousave.www.fragment.PhotoFragment;
import com.evvitia.iousave.www.repository.AppExecutors;
import com.evvitia.iousave.www.repository.AppExecutors_Factory;
import com.evvitia.iousave.www.repository.AuRepository_Factory;
import com.evvitia.iousave.www.repository.CfgRepository_Factory;
import com.evvitia.iousave.www.repository.CreditRepository_Factory;
import com.evvitia.iousave.www.repository.ExtensionRepository_Factory;
import com.evvitia.iousave.www.repository.FriendRepository_Factory;
import com.evvitia.iousave.www.repository.IOUListRepository_Factory;
import com.evvitia.iousave.www.repository.IOURepository_Factory;
import com.evvitia.iousave.www.repository.LoginRepository_Factory;
import com.evvitia.iousave.www.repository.MobileRepository_Factory;
import com.evvitia.iousave.www.repository.NetworkRepository_Factory;
import com.evvitia.iousave.www.repository.NoticeRepository_Factory;
import com.evvitia.iousave.www.repository.UserRepository2;
import com.evvitia.iousave.www.repository.UserRepository_Factory;
import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.local.UserDao;
import com.evvitia.iousave.www.repository.data.remote.IouApi;
import com.evvitia.iousave.www.wxapi.WXEntryActivity;
import com.evvitia.iousave.www.wxapi.WxEntryInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. Every field is assigned
 * once, inside initialize, and never reassigned afterwards. The non-static inner subcomponent
 * classes read viewModelFactory directly from this object, so all injections done through one
 * component share its providers.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Wraps the exact Application passed to the builder. Only the database factory reads it; the
     * other providers here never use it.
     */
    private Provider<Application> applicationProvider;

    /**
     * DoubleCheck memoizes the AppDatabase. It is created on the first get() and the same object
     * is returned afterwards to the DAO provider, every repository factory and
     * createUserDataRepository.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Provides the single AppExecutors of this component. AppExecutors_Factory runs only once
     * because DoubleCheck caches its first result.
     */
    private Provider<AppExecutors> repositoryProvider;

    /**
     * The one IouApi instance from AppModule, created lazily and then cached. All repository
     * factories and createUserDataRepository receive this same provider.
     */
    private Provider<IouApi> remoteDataSourceProvider;

    /**
     * Provides the UserDao, which is taken from appDatabaseProvider. Besides the repositories' own
     * database access, the VMUser and VMIOU factories receive this provider directly.
     */
    private Provider<UserDao> localDataSourceProvider;

    /**
     * The repository factories keep their concrete factory types and are not wrapped in
     * DoubleCheck. This component therefore adds no caching of its own to repositories; whatever a
     * factory does on get() decides whether repositories are shared.
     */
    private LoginRepository_Factory loginRepository;

    /**
     * The view-model factory fields double as Provider<ViewModel> values. Each one is stored in
     * viewModelsMapProvider under its view-model class and is never read directly anywhere else.
     */
    private VMLoginFactory loginViewModel;

    private UserRepository_Factory userRepository;

    private VMUserFactory userViewModel;

    private IOURepository_Factory iouRepository;

    private VMIOUFactory iouViewModel;

    private AuRepository_Factory auRepository;

    private VMAuFactory auViewModel;

    private IOUListRepository_Factory iouListRepository;

    private VMIOUListFactory iouListViewModel;

    private ExtensionRepository_Factory extensionRepository;

    private VMExtensionFactory extensionViewModel;

    private CreditRepository_Factory creditRepository;

    private VMCreditFactory creditViewModel;

    private NoticeRepository_Factory noticeRepository;

    private VMNoticeFactory noticeViewModel;

    private FriendRepository_Factory friendRepository;

    private VMFriendFactory friendViewModel;

    private MobileRepository_Factory mobileRepository;

    private VMMobileFactory mobileViewModel;

    private CfgRepository_Factory cfgRepository;

    private VMCfgFactory cfgViewModel;

    /**
     * No record repository is declared here. VMRecord is built on friendRepository, the same
     * factory VMFriend uses.
     */
    private VMRecordFactory recordViewModel;

    private NetworkRepository_Factory networkRepository;

    private VMNetworkFactory networkViewModel;

    /**
     * Provider of a map from view-model class to that class's factory. The map holds factories,
     * not view models, so no view model or repository is created until one of the map's values is
     * asked for one.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;

    /**
     * The one ViewModelFactory of this component, memoized by DoubleCheck. Every subcomponent that
     * injects a ViewModelFactory calls get() on this field, so every such activity and fragment
     * receives the same object.
     */
    private Provider<ViewModelFactory> viewModelFactory;

    /**
     * Each of these builder-provider fields returns a brand-new builder on every get(). Two
     * injections of the same activity class therefore never share a builder or its seed instance.
     */
    private Provider<ActivityMainModule.ActivityMainSubcomponent.Builder> mainSubcomponentBuilder;

    private Provider<ActivityLoginModule.ActivityLoginSubcomponent.Builder> loginSubcomponentBuilder;

    private Provider<ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent.Builder> loginByMobileSubcomponentBuilder;

    private Provider<ActivityMeModule.ActivityMeSubcomponent.Builder> meSubcomponentBuilder;

    private Provider<ActivityIOUCreationModule.ActivityIOUCreationSubcomponent.Builder> iouCreationSubcomponentBuilder;

    private Provider<ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent.Builder> transactionPasswordSubcomponentBuilder;

    private Provider<ActivityBeRealModule.ActivityBeRealSubcomponent.Builder> beRealSubcomponentBuilder;

    private Provider<ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent.Builder> verificationCodeSubcomponentBuilder;

    private Provider<ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent.Builder> iouDetailsSubcomponentBuilder;

    private Provider<ActivityDebtModule.ActivityDebtSubcomponent.Builder> debtSubcomponentBuilder;

    private Provider<ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent.Builder> extensionCreatingSubcomponentBuilder;

    private Provider<ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent.Builder> extensionDetailsSubcomponentBuilder;

    private Provider<ActivityExtensionListModule.ActivityExtensionListSubcomponent.Builder> extensionListSubcomponentBuilder;

    private Provider<ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent.Builder> creditDetailsItSubcomponentBuilder;

    private Provider<ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent.Builder> creditDetailsMeSubcomponentBuilder;

    private Provider<ActivityFriendListModule.ActivityFriendListSubcomponent.Builder> friendListSubcomponentBuilder;

    private Provider<ActivityNoticeListModule.ActivityNoticeListSubcomponent.Builder> noticeListSubcomponentBuilder;

    private Provider<ActivityIOUListModule.ActivityIOUListSubcomponent.Builder> iouListSubcomponentBuilder;

    private Provider<ActUpdateMobileModule.ActUpdateMobileSubcomponent.Builder> updateMobileSubcomponentBuilder;

    private Provider<ActivityBankCardModule.ActivityBankCardSubcomponent.Builder> bankCardSubcomponentBuilder;

    private Provider<ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent.Builder> agreementLoanSubcomponentBuilder;

    private Provider<ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent.Builder> agreementIntermediateSubcomponentBuilder;

    private Provider<ActivitySettingsModule.ActivitySettingsSubcomponent.Builder> settingsSubcomponentBuilder;

    private Provider<WXEntryActivityModule.WXEntryActivitySubcomponent.Builder> wxEntrySubcomponentBuilder;

    private Provider<ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent.Builder> creditInquirySubcomponentBuilder;

    private Provider<ActivityFeeModule.ActivityFeeSubcomponent.Builder> feeSubcomponentBuilder;

    private Provider<ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent.Builder> creditDetailsListSubcomponentBuilder;

    private Provider<ActivityFeedbackModule.ActivityFeedbackSubcomponent.Builder> feedbackSubcomponentBuilder;

    private Provider<ActivityComplaintSetModule.ActivityComplaintSetSubcomponent.Builder> complaintSetSubcomponentBuilder;

    private Provider<ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent.Builder> complaintDetailsSubcomponentBuilder;

    private Provider<ActivityPhotosModule.ActivityPhotosSubcomponent.Builder> photosSubcomponentBuilder;

    private Provider<ActivityProxyModule.ActivityProxySubcomponent.Builder> proxySubcomponentBuilder;

    /**
     * Only AppComponentBuilderImpl.build() calls this constructor, and by then it has checked the
     * application and filled in dataModule. initialize reads both of those builder fields and
     * keeps nothing else from the builder.
     */
    private AppComponentImpl(AppComponentImpl.AppComponentBuilderImpl builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, empty builder. application(...) must be set before build(), or
     * build() throws IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentImpl.AppComponentBuilderImpl();
    }

    /**
     * Order matters throughout this method. Each create call reads the field values at the moment
     * it runs, so a provider created before a field it takes would capture null. The chain is:
     * application, then database, executors and API, then DAO, then repositories, then view
     * models, then the map, then the factory.
     */
    private void initialize(AppComponentImpl.AppComponentBuilderImpl builder) {
        // These anonymous providers capture only the enclosing component, so they can be made
        // before anything else. Each get() returns a new builder whose subcomponent later reads
        // viewModelFactory from this component.
        mainSubcomponentBuilder = new Provider<ActivityMainModule.ActivityMainSubcomponent.Builder>() {
            @Override
            public ActivityMainModule.ActivityMainSubcomponent.Builder get() {
                return new AppComponentImpl.MainSubcomponentBuilder();
            }
        };
        loginSubcomponentBuilder = new Provider<ActivityLoginModule.ActivityLoginSubcomponent.Builder>() {
            @Override
            public ActivityLoginModule.ActivityLoginSubcomponent.Builder get() {
                return new AppComponentImpl.LoginSubcomponentBuilder();
            }
        };
        loginByMobileSubcomponentBuilder = new Provider<ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent.Builder>() {
            @Override
            public ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent.Builder get() {
                return new AppComponentImpl.LoginByMobileSubcomponentBuilder();
            }
        };
        meSubcomponentBuilder = new Provider<ActivityMeModule.ActivityMeSubcomponent.Builder>() {
            @Override
            public ActivityMeModule.ActivityMeSubcomponent.Builder get() {
                return new AppComponentImpl.MeSubcomponentBuilder();
            }
        };
        iouCreationSubcomponentBuilder = new Provider<ActivityIOUCreationModule.ActivityIOUCreationSubcomponent.Builder>() {
            @Override
            public ActivityIOUCreationModule.ActivityIOUCreationSubcomponent.Builder get() {
                return new AppComponentImpl.IouCreationSubcomponentBuilder();
            }
        };
        transactionPasswordSubcomponentBuilder = new Provider<ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent.Builder>() {
            @Override
            public ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent.Builder get() {
                return new AppComponentImpl.TransactionPasswordSubcomponentBuilder();
            }
        };
        beRealSubcomponentBuilder = new Provider<ActivityBeRealModule.ActivityBeRealSubcomponent.Builder>() {
            @Override
            public ActivityBeRealModule.ActivityBeRealSubcomponent.Builder get() {
                return new AppComponentImpl.BeRealSubcomponentBuilder();
            }
        };
        verificationCodeSubcomponentBuilder = new Provider<ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent.Builder>() {
            @Override
            public ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent.Builder get() {
                return new AppComponentImpl.VerificationCodeSubcomponentBuilder();
            }
        };
        iouDetailsSubcomponentBuilder = new Provider<ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent.Builder>() {
            @Override
            public ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent.Builder get() {
                return new AppComponentImpl.IouDetailsSubcomponentBuilder();
            }
        };
        debtSubcomponentBuilder = new Provider<ActivityDebtModule.ActivityDebtSubcomponent.Builder>() {
            @Override
            public ActivityDebtModule.ActivityDebtSubcomponent.Builder get() {
                return new AppComponentImpl.DebtSubcomponentBuilder();
            }
        };
        extensionCreatingSubcomponentBuilder = new Provider<ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent.Builder>() {
            @Override
            public ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent.Builder get() {
                return new AppComponentImpl.ExtensionCreatingSubcomponentBuilder();
            }
        };
        extensionDetailsSubcomponentBuilder = new Provider<ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent.Builder>() {
            @Override
            public ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent.Builder get() {
                return new AppComponentImpl.ExtensionDetailsSubcomponentBuilder();
            }
        };
        extensionListSubcomponentBuilder = new Provider<ActivityExtensionListModule.ActivityExtensionListSubcomponent.Builder>() {
            @Override
            public ActivityExtensionListModule.ActivityExtensionListSubcomponent.Builder get() {
                return new AppComponentImpl.ExtensionListSubcomponentBuilder();
            }
        };
        creditDetailsItSubcomponentBuilder = new Provider<ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent.Builder>() {
            @Override
            public ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent.Builder get() {
                return new AppComponentImpl.CreditDetailsItSubcomponentBuilder();
            }
        };
        creditDetailsMeSubcomponentBuilder = new Provider<ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent.Builder>() {
            @Override
            public ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent.Builder get() {
                return new AppComponentImpl.CreditDetailsMeSubcomponentBuilder();
            }
        };
        friendListSubcomponentBuilder = new Provider<ActivityFriendListModule.ActivityFriendListSubcomponent.Builder>() {
            @Override
            public ActivityFriendListModule.ActivityFriendListSubcomponent.Builder get() {
                return new AppComponentImpl.FriendListSubcomponentBuilder();
            }
        };
        noticeListSubcomponentBuilder = new Provider<ActivityNoticeListModule.ActivityNoticeListSubcomponent.Builder>() {
            @Override
            public ActivityNoticeListModule.ActivityNoticeListSubcomponent.Builder get() {
                return new AppComponentImpl.NoticeListSubcomponentBuilder();
            }
        };
        iouListSubcomponentBuilder = new Provider<ActivityIOUListModule.ActivityIOUListSubcomponent.Builder>() {
            @Override
            public ActivityIOUListModule.ActivityIOUListSubcomponent.Builder get() {
                return new AppComponentImpl.IouListSubcomponentBuilder();
            }
        };
        updateMobileSubcomponentBuilder = new Provider<ActUpdateMobileModule.ActUpdateMobileSubcomponent.Builder>() {
            @Override
            public ActUpdateMobileModule.ActUpdateMobileSubcomponent.Builder get() {
                return new AppComponentImpl.UpdateMobileSubcomponentBuilder();
            }
        };
        bankCardSubcomponentBuilder = new Provider<ActivityBankCardModule.ActivityBankCardSubcomponent.Builder>() {
            @Override
            public ActivityBankCardModule.ActivityBankCardSubcomponent.Builder get() {
                return new AppComponentImpl.BankCardSubcomponentBuilder();
            }
        };
        agreementLoanSubcomponentBuilder = new Provider<ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent.Builder>() {
            @Override
            public ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent.Builder get() {
                return new AppComponentImpl.AgreementLoanSubcomponentBuilder();
            }
        };
        agreementIntermediateSubcomponentBuilder = new Provider<ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent.Builder>() {
            @Override
            public ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent.Builder get() {
                return new AppComponentImpl.AgreementIntermediateSubcomponentBuilder();
            }
        };
        settingsSubcomponentBuilder = new Provider<ActivitySettingsModule.ActivitySettingsSubcomponent.Builder>() {
            @Override
            public ActivitySettingsModule.ActivitySettingsSubcomponent.Builder get() {
                return new AppComponentImpl.SettingsSubcomponentBuilder();
            }
        };
        wxEntrySubcomponentBuilder = new Provider<WXEntryActivityModule.WXEntryActivitySubcomponent.Builder>() {
            @Override
            public WXEntryActivityModule.WXEntryActivitySubcomponent.Builder get() {
                return new AppComponentImpl.WxEntrySubcomponentBuilder();
            }
        };
        creditInquirySubcomponentBuilder = new Provider<ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent.Builder>() {
            @Override
            public ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent.Builder get() {
                return new AppComponentImpl.CreditInquirySubcomponentBuilder();
            }
        };
        feeSubcomponentBuilder = new Provider<ActivityFeeModule.ActivityFeeSubcomponent.Builder>() {
            @Override
            public ActivityFeeModule.ActivityFeeSubcomponent.Builder get() {
                return new AppComponentImpl.FeeSubcomponentBuilder();
            }
        };
        creditDetailsListSubcomponentBuilder = new Provider<ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent.Builder>() {
            @Override
            public ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent.Builder get() {
                return new AppComponentImpl.CreditDetailsListSubcomponentBuilder();
            }
        };
        feedbackSubcomponentBuilder = new Provider<ActivityFeedbackModule.ActivityFeedbackSubcomponent.Builder>() {
            @Override
            public ActivityFeedbackModule.ActivityFeedbackSubcomponent.Builder get() {
                return new AppComponentImpl.FeedbackSubcomponentBuilder();
            }
        };
        complaintSetSubcomponentBuilder = new Provider<ActivityComplaintSetModule.ActivityComplaintSetSubcomponent.Builder>() {
            @Override
            public ActivityComplaintSetModule.ActivityComplaintSetSubcomponent.Builder get() {
                return new AppComponentImpl.ComplaintSetSubcomponentBuilder();
            }
        };
        complaintDetailsSubcomponentBuilder = new Provider<ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent.Builder>() {
            @Override
            public ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent.Builder get() {
                return new AppComponentImpl.ComplaintDetailsSubcomponentBuilder();
            }
        };
        photosSubcomponentBuilder = new Provider<ActivityPhotosModule.ActivityPhotosSubcomponent.Builder>() {
            @Override
            public ActivityPhotosModule.ActivityPhotosSubcomponent.Builder get() {
                return new AppComponentImpl.PhotosSubcomponentBuilder();
            }
        };
        // The last of the 32 builder providers. Any activity that needs injection needs a provider
        // here and a matching entry in activityInjectorMap; the two lists run in the same order.
        proxySubcomponentBuilder = new Provider<ActivityProxyModule.ActivityProxySubcomponent.Builder>() {
            @Override
            public ActivityProxyModule.ActivityProxySubcomponent.Builder get() {
                return new AppComponentImpl.ProxySubcomponentBuilder();
            }
        };
        // InstanceFactory just hands back the Application it was given. This line must come before
        // the next one, which passes applicationProvider to the database factory.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The database factory receives the builder's AppModule and the application provider.
        // Wrapping it in DoubleCheck means the database is built on the first get() and not again
        // for the life of this component.
        this.appDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.dataModule, applicationProvider));
        // The executors have no dependencies, so their factory takes no arguments. DoubleCheck
        // again ensures that only one instance is created.
        this.repositoryProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // The API comes from AppModule alone. Like the database, it is lazy and cached, so
        // repositories built later all talk through the same IouApi.
        this.remoteDataSourceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(builder.dataModule));
        // Needs appDatabaseProvider, which is assigned two lines up. Because both providers are
        // DoubleCheck-wrapped, the DAO handed to view models comes from the same database object
        // the repositories use.
        this.localDataSourceProvider = DoubleCheck.provider(AppModule_ProvideAppDaoFactory.create(builder.dataModule, appDatabaseProvider));
        // Every repository factory takes the same three shared providers, in the order database,
        // executors, API. Nothing is created at this point; the cached objects appear only when
        // some get() first reaches them.
        this.loginRepository = LoginRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.loginViewModel = VMLoginFactory.create(loginRepository);
        this.userRepository = UserRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        // VMUser's factory takes the DAO provider in addition to its repository factory. VMIOU's
        // factory, two lines down, is wired the same way.
        this.userViewModel = VMUserFactory.create(userRepository, localDataSourceProvider);
        this.iouRepository = IOURepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.iouViewModel = VMIOUFactory.create(iouRepository, localDataSourceProvider);
        this.auRepository = AuRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.auViewModel = VMAuFactory.create(auRepository);
        this.iouListRepository = IOUListRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.iouListViewModel = VMIOUListFactory.create(iouListRepository);
        this.extensionRepository = ExtensionRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.extensionViewModel = VMExtensionFactory.create(extensionRepository);
        this.creditRepository = CreditRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.creditViewModel = VMCreditFactory.create(creditRepository);
        this.noticeRepository = NoticeRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.noticeViewModel = VMNoticeFactory.create(noticeRepository);
        this.friendRepository = FriendRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.friendViewModel = VMFriendFactory.create(friendRepository);
        this.mobileRepository = MobileRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.mobileViewModel = VMMobileFactory.create(mobileRepository);
        this.cfgRepository = CfgRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.cfgViewModel = VMCfgFactory.create(cfgRepository);
        // VMRecord is deliberately placed after friendRepository exists, because it reuses that
        // factory rather than getting its own repository.
        this.recordViewModel = VMRecordFactory.create(friendRepository);
        this.networkRepository = NetworkRepository_Factory.create(appDatabaseProvider, repositoryProvider, remoteDataSourceProvider);
        this.networkViewModel = VMNetworkFactory.create(networkRepository);
        // builder(13) gives the expected size for the 13 puts below. The raw (Provider) casts let
        // each typed view-model factory stand as a Provider<ViewModel>. Each key appears once; a
        // view-model class not listed here has no entry in the map.
        this.viewModelsMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
                .put(VMLogin.class, (Provider) loginViewModel)
                .put(VMUser.class, (Provider) userViewModel)
                .put(VMIOU.class, (Provider) iouViewModel)
                .put(VMAu.class, (Provider) auViewModel)
                .put(VMIOUList.class, (Provider) iouListViewModel)
                .put(VMExtension.class, (Provider) extensionViewModel)
                .put(VMCredit.class, (Provider) creditViewModel)
                .put(VMNotice.class, (Provider) noticeViewModel)
                .put(VMFriend.class, (Provider) friendViewModel)
                .put(VMMobile.class, (Provider) mobileViewModel)
                .put(VMCfg.class, (Provider) cfgViewModel)
                .put(VMRecord.class, (Provider) recordViewModel)
                .put(VMNetwork.class, (Provider) networkViewModel)
                .build();
        // Must be built after viewModelsMapProvider, which its factory captures. DoubleCheck makes
        // the ViewModelFactory a single instance shared by every subcomponent.
        this.viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelsMapProvider));
    }

    /**
     * Sets the application's two members in order: first a new dispatching activity injector, then
     * a VMUser. activityInjector() builds a fresh map and injector on each call, and this method
     * calls it exactly once per inject.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
        MyApplication_MembersInjector.injectDispatchingAndroidInjector(instance, activityInjector());
        // This VMUser is built directly with its own new UserRepository2, not through
        // viewModelsMapProvider. It is therefore a different object from any VMUser that
        // ViewModelFactory hands to an activity. The AppDatabase, AppExecutors, IouApi and UserDao
        // inside it are still the shared single instances.
        MyApplication_MembersInjector.injectVmUser(instance, createVmUser());
        return instance;
    }

    /**
     * Keys are activity classes and values are the builder providers from initialize, cast raw to
     * the Factory type the dispatcher expects. newMapBuilder(32) is the expected size for the 32
     * puts. ActivityPhotos is listed like the rest, but its subcomponent injects only a fragment
     * injector.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(32)
                .put(ActivityMain.class, (Provider) mainSubcomponentBuilder)
                .put(ActivityLogin.class, (Provider) loginSubcomponentBuilder)
                .put(ActivityLoginByMobile.class, (Provider) loginByMobileSubcomponentBuilder)
                .put(ActivityMe.class, (Provider) meSubcomponentBuilder)
                .put(ActivityIOUCreation.class, (Provider) iouCreationSubcomponentBuilder)
                .put(ActivityInputTransactionPassword.class, (Provider) transactionPasswordSubcomponentBuilder)
                .put(ActivityBeReal.class, (Provider) beRealSubcomponentBuilder)
                .put(ActivityVerificationCode.class, (Provider) verificationCodeSubcomponentBuilder)
                .put(ActivityIOUDetails.class, (Provider) iouDetailsSubcomponentBuilder)
                .put(ActivityDebt.class, (Provider) debtSubcomponentBuilder)
                .put(ActivityExtensionCreating.class, (Provider) extensionCreatingSubcomponentBuilder)
                .put(ActivityExtensionDetails.class, (Provider) extensionDetailsSubcomponentBuilder)
                .put(ActivityExtensionList.class, (Provider) extensionListSubcomponentBuilder)
                .put(ActivityCreditDetailsIt.class, (Provider) creditDetailsItSubcomponentBuilder)
                .put(ActivityCreditDetailsMe.class, (Provider) creditDetailsMeSubcomponentBuilder)
                .put(ActivityFriendList.class, (Provider) friendListSubcomponentBuilder)
                .put(ActivityNoticeList.class, (Provider) noticeListSubcomponentBuilder)
                .put(ActivityIOUList.class, (Provider) iouListSubcomponentBuilder)
                .put(ActUpdateMobile.class, (Provider) updateMobileSubcomponentBuilder)
                .put(ActivityBankCard.class, (Provider) bankCardSubcomponentBuilder)
                .put(ActivityAgreementLoan.class, (Provider) agreementLoanSubcomponentBuilder)
                .put(ActivityAgreementIntermediateService.class, (Provider) agreementIntermediateSubcomponentBuilder)
                .put(ActivitySettings.class, (Provider) settingsSubcomponentBuilder)
                .put(WXEntryActivity.class, (Provider) wxEntrySubcomponentBuilder)
                .put(ActivityCreditInquiry.class, (Provider) creditInquirySubcomponentBuilder)
                .put(ActivityFee.class, (Provider) feeSubcomponentBuilder)
                .put(ActivityCreditDetailsList.class, (Provider) creditDetailsListSubcomponentBuilder)
                .put(ActivityFeedback.class, (Provider) feedbackSubcomponentBuilder)
                .put(ActivityComplaintSet.class, (Provider) complaintSetSubcomponentBuilder)
                .put(ActivityComplaintDetails.class, (Provider) complaintDetailsSubcomponentBuilder)
                .put(ActivityPhotos.class, (Provider) photosSubcomponentBuilder)
                .put(ActivityProxy.class, (Provider) proxySubcomponentBuilder)
                .build();
    }

    /**
     * Wraps a freshly built map in a new DispatchingAndroidInjector. When it injects an activity,
     * it looks up the activity's class, calls get() on the matching provider for a new builder,
     * seeds that builder with the activity and builds the subcomponent that performs the
     * injection.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * Builds a fresh UserRepository2 on each call, always from the shared AppDatabase, AppExecutors
     * and IouApi. The get() calls here create those singletons if nothing has asked for them yet.
     */
    private UserRepository2 createUserDataRepository() {
        return new UserRepository2(appDatabaseProvider.get(), repositoryProvider.get(), remoteDataSourceProvider.get());
    }

    /**
     * Calls the VMUser constructor with the repository first and the DAO second.
     * localDataSourceProvider.get() returns the same cached DAO that VMUserFactory receives
     * through its provider.
     */
    private VMUser createVmUser() {
        return new VMUser(createUserDataRepository(), localDataSourceProvider.get());
    }

    /**
     * The only public injection point on the component. Since only this path hands out
     * activityInjector(), activity injection through the application relies on this having run
     * first.
     */
    @Override
    public void inject(MyApplication app) {
        injectMyApplication(app);
    }

    /**
     * Builder for the ActivityMain subcomponent; mainSubcomponentBuilder makes a new one for each
     * injection. The seed is kept only for the check in build(), because MainSubcomponentImpl's
     * constructor ignores the builder.
     */
    private final class MainSubcomponentBuilder extends ActivityMainModule.ActivityMainSubcomponent.Builder {
        private ActivityMain seedInstance;

        @Override
        public ActivityMainModule.ActivityMainSubcomponent build() {
            // Reached when build() runs without a prior seedInstance call. The exception message
            // is the activity's canonical name followed by "must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityMain.class.getCanonicalName() + " must be set");
            }
            // The new subcomponent is an inner-class instance, so it reads viewModelFactory
            // straight from this AppComponentImpl.
            return new AppComponentImpl.MainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityMain seedInstance) {
            // Preconditions.checkNotNull throws NullPointerException for null. A null activity
            // therefore fails at seeding, before build() is ever reached.
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Same seed-then-build contract as the ActivityMain builder, here for ActivityLogin. Seeding a
     * second time simply replaces the stored activity.
     */
    private final class LoginSubcomponentBuilder extends ActivityLoginModule.ActivityLoginSubcomponent.Builder {
        private ActivityLogin seedInstance;

        @Override
        public ActivityLoginModule.ActivityLoginSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityLogin.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.LoginSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityLogin seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityLoginByMobile. build() refuses to run until a non-null activity has been
     * seeded, and each call to build() returns a new LoginByMobileSubcomponentImpl.
     */
    private final class LoginByMobileSubcomponentBuilder extends ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent.Builder {
        private ActivityLoginByMobile seedInstance;

        @Override
        public ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityLoginByMobile.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.LoginByMobileSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityLoginByMobile seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityMe. The stored seed goes no further, because MeSubcomponentImpl keeps no
     * fields and its constructor discards the builder.
     */
    private final class MeSubcomponentBuilder extends ActivityMeModule.ActivityMeSubcomponent.Builder {
        private ActivityMe seedInstance;

        @Override
        public ActivityMeModule.ActivityMeSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityMe.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.MeSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityMe seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityIOUCreation. The subcomponent it produces injects through
     * ActivityIOUCreationInjector rather than through a class ending in _MembersInjector.
     */
    private final class IouCreationSubcomponentBuilder extends ActivityIOUCreationModule.ActivityIOUCreationSubcomponent.Builder {
        private ActivityIOUCreation seedInstance;

        @Override
        public ActivityIOUCreationModule.ActivityIOUCreationSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityIOUCreation.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.IouCreationSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityIOUCreation seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityInputTransactionPassword, obtained through
     * transactionPasswordSubcomponentBuilder. Only the null check in build() depends on the seed.
     */
    private final class TransactionPasswordSubcomponentBuilder extends ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent.Builder {
        private ActivityInputTransactionPassword seedInstance;

        @Override
        public ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityInputTransactionPassword.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.TransactionPasswordSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityInputTransactionPassword seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityBeReal. Because each lookup gets a fresh builder, no seed can carry over
     * from an earlier activity instance.
     */
    private final class BeRealSubcomponentBuilder extends ActivityBeRealModule.ActivityBeRealSubcomponent.Builder {
        private ActivityBeReal seedInstance;

        @Override
        public ActivityBeRealModule.ActivityBeRealSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityBeReal.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.BeRealSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityBeReal seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityVerificationCode. A missing activity is caught in two places:
     * checkNotNull rejects a null seed, and build() rejects a builder that was never seeded.
     */
    private final class VerificationCodeSubcomponentBuilder extends ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent.Builder {
        private ActivityVerificationCode seedInstance;

        @Override
        public ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityVerificationCode.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.VerificationCodeSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityVerificationCode seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityIOUDetails. After seeding, build() may be called more than once, and
     * each call yields a separate IouDetailsSubcomponentImpl.
     */
    private final class IouDetailsSubcomponentBuilder extends ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent.Builder {
        private ActivityIOUDetails seedInstance;

        @Override
        public ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityIOUDetails.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.IouDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityIOUDetails seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityDebt. Unlike most builders here, the subcomponent it builds creates its
     * own fragment-level provider for FragmentIOUList in its constructor.
     */
    private final class DebtSubcomponentBuilder extends ActivityDebtModule.ActivityDebtSubcomponent.Builder {
        private ActivityDebt seedInstance;

        @Override
        public ActivityDebtModule.ActivityDebtSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityDebt.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.DebtSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityDebt seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityExtensionCreating. The seed stays inside this builder and is not
     * referenced once build() has returned.
     */
    private final class ExtensionCreatingSubcomponentBuilder extends ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent.Builder {
        private ActivityExtensionCreating seedInstance;

        @Override
        public ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityExtensionCreating.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ExtensionCreatingSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityExtensionCreating seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityExtensionDetails, following the same contract: a non-null seed is
     * required before build().
     */
    private final class ExtensionDetailsSubcomponentBuilder extends ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent.Builder {
        private ActivityExtensionDetails seedInstance;

        @Override
        public ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityExtensionDetails.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ExtensionDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityExtensionDetails seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityExtensionList. Its subcomponent injects through
     * ActivityExtensionListInjector.
     */
    private final class ExtensionListSubcomponentBuilder extends ActivityExtensionListModule.ActivityExtensionListSubcomponent.Builder {
        private ActivityExtensionList seedInstance;

        @Override
        public ActivityExtensionListModule.ActivityExtensionListSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityExtensionList.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ExtensionListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityExtensionList seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityCreditDetailsIt, keyed under that class in activityInjectorMap.
     */
    private final class CreditDetailsItSubcomponentBuilder extends ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent.Builder {
        private ActivityCreditDetailsIt seedInstance;

        @Override
        public ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityCreditDetailsIt.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.CreditDetailsItSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityCreditDetailsIt seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityCreditDetailsMe; it mirrors the ActivityCreditDetailsIt builder and
     * differs only in the activity type.
     */
    private final class CreditDetailsMeSubcomponentBuilder extends ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent.Builder {
        private ActivityCreditDetailsMe seedInstance;

        @Override
        public ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityCreditDetailsMe.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.CreditDetailsMeSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityCreditDetailsMe seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityFriendList. Its subcomponent gives the activity the shared
     * ViewModelFactory, whose map includes the friend and record view-model factories, both built
     * on friendRepository.
     */
    private final class FriendListSubcomponentBuilder extends ActivityFriendListModule.ActivityFriendListSubcomponent.Builder {
        private ActivityFriendList seedInstance;

        @Override
        public ActivityFriendListModule.ActivityFriendListSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityFriendList.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.FriendListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityFriendList seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityNoticeList. Its subcomponent uses ActivityNoticeList_MembersInjector.
     */
    private final class NoticeListSubcomponentBuilder extends ActivityNoticeListModule.ActivityNoticeListSubcomponent.Builder {
        private ActivityNoticeList seedInstance;

        @Override
        public ActivityNoticeListModule.ActivityNoticeListSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityNoticeList.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.NoticeListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityNoticeList seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for the ActivityIOUList activity. It is separate from FragmentIOUList, which is
     * injected only through the ActivityDebt subcomponent.
     */
    private final class IouListSubcomponentBuilder extends ActivityIOUListModule.ActivityIOUListSubcomponent.Builder {
        private ActivityIOUList seedInstance;

        @Override
        public ActivityIOUListModule.ActivityIOUListSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityIOUList.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.IouListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityIOUList seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActUpdateMobile, declared by ActUpdateMobileModule. The class named in the error
     * message is ActUpdateMobile.
     */
    private final class UpdateMobileSubcomponentBuilder extends ActUpdateMobileModule.ActUpdateMobileSubcomponent.Builder {
        private ActUpdateMobile seedInstance;

        @Override
        public ActUpdateMobileModule.ActUpdateMobileSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActUpdateMobile.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.UpdateMobileSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActUpdateMobile seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityBankCard, following the same seed-then-build contract.
     */
    private final class BankCardSubcomponentBuilder extends ActivityBankCardModule.ActivityBankCardSubcomponent.Builder {
        private ActivityBankCard seedInstance;

        @Override
        public ActivityBankCardModule.ActivityBankCardSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityBankCard.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.BankCardSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityBankCard seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityAgreementLoan. Its subcomponent injects through
     * ActivityAgreementLoanInjector.
     */
    private final class AgreementLoanSubcomponentBuilder extends ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent.Builder {
        private ActivityAgreementLoan seedInstance;

        @Override
        public ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityAgreementLoan.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.AgreementLoanSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityAgreementLoan seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityAgreementIntermediateService, stored in the field
     * agreementIntermediateSubcomponentBuilder.
     */
    private final class AgreementIntermediateSubcomponentBuilder extends ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent.Builder {
        private ActivityAgreementIntermediateService seedInstance;

        @Override
        public ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityAgreementIntermediateService.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.AgreementIntermediateSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityAgreementIntermediateService seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivitySettings; build() requires the activity to have been seeded first.
     */
    private final class SettingsSubcomponentBuilder extends ActivitySettingsModule.ActivitySettingsSubcomponent.Builder {
        private ActivitySettings seedInstance;

        @Override
        public ActivitySettingsModule.ActivitySettingsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivitySettings.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.SettingsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivitySettings seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for WXEntryActivity. That activity sits in the wxapi package but is registered in
     * the same activity map as all the others.
     */
    private final class WxEntrySubcomponentBuilder extends WXEntryActivityModule.WXEntryActivitySubcomponent.Builder {
        private WXEntryActivity seedInstance;

        @Override
        public WXEntryActivityModule.WXEntryActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WXEntryActivity.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.WxEntrySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WXEntryActivity seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityCreditInquiry, following the same seed-then-build contract.
     */
    private final class CreditInquirySubcomponentBuilder extends ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent.Builder {
        private ActivityCreditInquiry seedInstance;

        @Override
        public ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityCreditInquiry.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.CreditInquirySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityCreditInquiry seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityFee. Its subcomponent injects through ActivityFeeInjector.
     */
    private final class FeeSubcomponentBuilder extends ActivityFeeModule.ActivityFeeSubcomponent.Builder {
        private ActivityFee seedInstance;

        @Override
        public ActivityFeeModule.ActivityFeeSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityFee.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.FeeSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityFee seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityCreditDetailsList. Like the ActivityDebt subcomponent, the one it builds
     * carries a fragment injector, here for FragmentRecordList.
     */
    private final class CreditDetailsListSubcomponentBuilder extends ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent.Builder {
        private ActivityCreditDetailsList seedInstance;

        @Override
        public ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityCreditDetailsList.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.CreditDetailsListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityCreditDetailsList seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityFeedback, following the same seed-then-build contract.
     */
    private final class FeedbackSubcomponentBuilder extends ActivityFeedbackModule.ActivityFeedbackSubcomponent.Builder {
        private ActivityFeedback seedInstance;

        @Override
        public ActivityFeedbackModule.ActivityFeedbackSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityFeedback.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.FeedbackSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityFeedback seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityComplaintSet. Its subcomponent injects through
     * ActivityComplaintSetInjector.
     */
    private final class ComplaintSetSubcomponentBuilder extends ActivityComplaintSetModule.ActivityComplaintSetSubcomponent.Builder {
        private ActivityComplaintSet seedInstance;

        @Override
        public ActivityComplaintSetModule.ActivityComplaintSetSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityComplaintSet.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ComplaintSetSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityComplaintSet seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityComplaintDetails, following the same seed-then-build contract.
     */
    private final class ComplaintDetailsSubcomponentBuilder extends ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent.Builder {
        private ActivityComplaintDetails seedInstance;

        @Override
        public ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityComplaintDetails.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ComplaintDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityComplaintDetails seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityPhotos. The subcomponent it builds is the only one that puts no
     * ViewModelFactory into its activity.
     */
    private final class PhotosSubcomponentBuilder extends ActivityPhotosModule.ActivityPhotosSubcomponent.Builder {
        private ActivityPhotos seedInstance;

        @Override
        public ActivityPhotosModule.ActivityPhotosSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityPhotos.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.PhotosSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityPhotos seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Builder for ActivityProxy, the last entry in activityInjectorMap.
     */
    private final class ProxySubcomponentBuilder extends ActivityProxyModule.ActivityProxySubcomponent.Builder {
        private ActivityProxy seedInstance;

        @Override
        public ActivityProxyModule.ActivityProxySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ActivityProxy.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl.ProxySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActivityProxy seedInstance) {
            this.seedInstance = Preconditions.checkNotNull(seedInstance);
        }
    }

    /**
     * Subcomponent for one ActivityMain injection. It holds no state, so its only job is
     * forwarding to injectActivityMain.
     */
    private final class MainSubcomponentImpl implements ActivityMainModule.ActivityMainSubcomponent {
        private MainSubcomponentImpl(AppComponentImpl.MainSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityMain arg0) {
            injectActivityMain(arg0);
        }

        private ActivityMain injectActivityMain(ActivityMain instance) {
            // viewModelFactory.get() returns the single DoubleCheck-held ViewModelFactory. Every
            // activity injected by this component therefore shares it.
            ActivityMain_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent. inject writes only the ViewModelFactory into the ActivityLogin and
     * leaves its other members as they were.
     */
    private final class LoginSubcomponentImpl implements ActivityLoginModule.ActivityLoginSubcomponent {
        private LoginSubcomponentImpl(AppComponentImpl.LoginSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityLogin arg0) {
            injectActivityLogin(arg0);
        }

        private ActivityLogin injectActivityLogin(ActivityLogin instance) {
            ActivityLogin_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityLoginByMobile. The only member it sets is the
     * ViewModelFactory.
     */
    private final class LoginByMobileSubcomponentImpl implements ActivityLoginByMobileModule.ActivityLoginByMobileSubcomponent {
        private LoginByMobileSubcomponentImpl(AppComponentImpl.LoginByMobileSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityLoginByMobile arg0) {
            injectActivityLoginByMobile(arg0);
        }

        private ActivityLoginByMobile injectActivityLoginByMobile(ActivityLoginByMobile instance) {
            ActivityLoginByMobile_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityMe. Each activity instance gets a new subcomponent, but
     * they all inject the same factory.
     */
    private final class MeSubcomponentImpl implements ActivityMeModule.ActivityMeSubcomponent {
        private MeSubcomponentImpl(AppComponentImpl.MeSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityMe arg0) {
            injectActivityMe(arg0);
        }

        private ActivityMe injectActivityMe(ActivityMe instance) {
            ActivityMe_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityIOUCreation. Its only member is set through
     * ActivityIOUCreationInjector.
     */
    private final class IouCreationSubcomponentImpl implements ActivityIOUCreationModule.ActivityIOUCreationSubcomponent {
        private IouCreationSubcomponentImpl(AppComponentImpl.IouCreationSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityIOUCreation arg0) {
            injectActivityIOUCreation(arg0);
        }

        private ActivityIOUCreation injectActivityIOUCreation(ActivityIOUCreation instance) {
            ActivityIOUCreationInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityInputTransactionPassword. It injects the shared
     * ViewModelFactory and nothing else.
     */
    private final class TransactionPasswordSubcomponentImpl implements ActivityInputTransactionPasswordModule.ActivityInputTransactionPasswordSubcomponent {
        private TransactionPasswordSubcomponentImpl(AppComponentImpl.TransactionPasswordSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityInputTransactionPassword arg0) {
            injectActivityInputTransactionPassword(arg0);
        }

        private ActivityInputTransactionPassword injectActivityInputTransactionPassword(ActivityInputTransactionPassword instance) {
            ActivityInputTransactionPassword_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityBeReal, which injects through ActivityBeRealInjector.
     */
    private final class BeRealSubcomponentImpl implements ActivityBeRealModule.ActivityBeRealSubcomponent {
        private BeRealSubcomponentImpl(AppComponentImpl.BeRealSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityBeReal arg0) {
            injectActivityBeReal(arg0);
        }

        private ActivityBeReal injectActivityBeReal(ActivityBeReal instance) {
            ActivityBeRealInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityVerificationCode. Its only member is the shared
     * ViewModelFactory.
     */
    private final class VerificationCodeSubcomponentImpl implements ActivityVerificationCodeModule.ActivityVerificationCodeSubcomponent {
        private VerificationCodeSubcomponentImpl(AppComponentImpl.VerificationCodeSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityVerificationCode arg0) {
            injectActivityVerificationCode(arg0);
        }

        private ActivityVerificationCode injectActivityVerificationCode(ActivityVerificationCode instance) {
            ActivityVerificationCode_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityIOUDetails, which injects through
     * ActivityIOUDetailsInjector.
     */
    private final class IouDetailsSubcomponentImpl implements ActivityIOUDetailsModule.ActivityIOUDetailsSubcomponent {
        private IouDetailsSubcomponentImpl(AppComponentImpl.IouDetailsSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityIOUDetails arg0) {
            injectActivityIOUDetails(arg0);
        }

        private ActivityIOUDetails injectActivityIOUDetails(ActivityIOUDetails instance) {
            ActivityIOUDetailsInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ActivityDebt that also serves as parent for FragmentIOUList. Its nested
     * builder and impl are inner classes, so fragment injection still reads the outer component's
     * viewModelFactory.
     */
    private final class DebtSubcomponentImpl implements ActivityDebtModule.ActivityDebtSubcomponent {
        /**
         * Returns a new FragmentIOUList builder on each get(). It is set once in initialize and
         * read when the fragment map is built.
         */
        private Provider<FragmentIOUListModule.FragmentIOUListSubcomponent.Builder> fragmentIOUListSubcomponentBuilderProvider;

        private DebtSubcomponentImpl(AppComponentImpl.DebtSubcomponentBuilder builder) {

            // Runs in the constructor so the provider field is already set when inject builds the
            // fragment map from it.
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppComponentImpl.DebtSubcomponentBuilder builder) {
            this.fragmentIOUListSubcomponentBuilderProvider = new Provider<FragmentIOUListModule.FragmentIOUListSubcomponent.Builder>() {
                @Override
                public FragmentIOUListModule.FragmentIOUListSubcomponent.Builder get() {
                    return new DebtSubcomponentImpl.FragmentIOUListSubcomponentBuilder();
                }
            };
        }

        /**
         * Single-entry map: FragmentIOUList is the only fragment class this activity's injector
         * can handle. The immutable singletonMap is rebuilt on every call.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(FragmentIOUList.class, (Provider) fragmentIOUListSubcomponentBuilderProvider);
        }

        @Override
        public void inject(ActivityDebt arg0) {
            injectActivityDebt(arg0);
        }

        private ActivityDebt injectActivityDebt(ActivityDebt instance) {
            // Gives the activity its own fragment injector, made fresh on every inject, and then
            // the shared ViewModelFactory. The two assignments do not depend on each other.
            BaseActivityDagger_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            ActivityDebtInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }

        /**
         * A new DispatchingAndroidInjector over the one-entry map. A fragment whose class is not
         * FragmentIOUList finds no factory in it.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Same seed check as the activity builders, here for a FragmentIOUList. Because it is
         * declared inside DebtSubcomponentImpl, only the ActivityDebt injector can produce it.
         */
        private final class FragmentIOUListSubcomponentBuilder extends FragmentIOUListModule.FragmentIOUListSubcomponent.Builder {
            private FragmentIOUList seedInstance;

            @Override
            public FragmentIOUListModule.FragmentIOUListSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragmentIOUList.class.getCanonicalName() + " must be set");
                }
                return new DebtSubcomponentImpl.FragmentIOUListSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragmentIOUList seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Stateless fragment subcomponent. Injection sets the fragment's ViewModelFactory to the
         * component-wide instance, the same one ActivityDebt receives.
         */
        private final class FragmentIOUListSubcomponentImpl implements FragmentIOUListModule.FragmentIOUListSubcomponent {
            private FragmentIOUListSubcomponentImpl(DebtSubcomponentImpl.FragmentIOUListSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragmentIOUList arg0) {
                injectFragmentIOUList(arg0);
            }

            private FragmentIOUList injectFragmentIOUList(FragmentIOUList instance) {
                FragmentIOUListMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
                return instance;
            }
        }
    }

    /**
     * Stateless subcomponent for ActivityExtensionCreating, which injects through
     * ActivityExtensionCreatingInjector.
     */
    private final class ExtensionCreatingSubcomponentImpl implements ActivityExtensionCreatingModule.ActivityExtensionCreatingSubcomponent {
        private ExtensionCreatingSubcomponentImpl(AppComponentImpl.ExtensionCreatingSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityExtensionCreating arg0) {
            injectActivityExtensionCreating(arg0);
        }

        private ActivityExtensionCreating injectActivityExtensionCreating(ActivityExtensionCreating instance) {
            ActivityExtensionCreatingInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityExtensionDetails. Its only member is the shared
     * ViewModelFactory.
     */
    private final class ExtensionDetailsSubcomponentImpl implements ActivityExtensionDetailsModule.ActivityExtensionDetailsSubcomponent {
        private ExtensionDetailsSubcomponentImpl(AppComponentImpl.ExtensionDetailsSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityExtensionDetails arg0) {
            injectActivityExtensionDetails(arg0);
        }

        private ActivityExtensionDetails injectActivityExtensionDetails(ActivityExtensionDetails instance) {
            ActivityExtensionDetailsInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityExtensionList, which injects through
     * ActivityExtensionListInjector.
     */
    private final class ExtensionListSubcomponentImpl implements ActivityExtensionListModule.ActivityExtensionListSubcomponent {
        private ExtensionListSubcomponentImpl(AppComponentImpl.ExtensionListSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityExtensionList arg0) {
            injectActivityExtensionList(arg0);
        }

        private ActivityExtensionList injectActivityExtensionList(ActivityExtensionList instance) {
            ActivityExtensionListInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityCreditDetailsIt. The factory it injects is the same
     * object the ActivityCreditDetailsMe subcomponent injects.
     */
    private final class CreditDetailsItSubcomponentImpl implements ActivityCreditDetailsItModule.ActivityCreditDetailsItSubcomponent {
        private CreditDetailsItSubcomponentImpl(AppComponentImpl.CreditDetailsItSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityCreditDetailsIt arg0) {
            injectActivityCreditDetailsIt(arg0);
        }

        private ActivityCreditDetailsIt injectActivityCreditDetailsIt(ActivityCreditDetailsIt instance) {
            ActivityCreditDetailsItInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityCreditDetailsMe, which injects the shared
     * ViewModelFactory.
     */
    private final class CreditDetailsMeSubcomponentImpl implements ActivityCreditDetailsMeModule.ActivityCreditDetailsMeSubcomponent {
        private CreditDetailsMeSubcomponentImpl(AppComponentImpl.CreditDetailsMeSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityCreditDetailsMe arg0) {
            injectActivityCreditDetailsMe(arg0);
        }

        private ActivityCreditDetailsMe injectActivityCreditDetailsMe(ActivityCreditDetailsMe instance) {
            ActivityCreditDetailsMeInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityFriendList, which injects through
     * ActivityFriendListInjector.
     */
    private final class FriendListSubcomponentImpl implements ActivityFriendListModule.ActivityFriendListSubcomponent {
        private FriendListSubcomponentImpl(AppComponentImpl.FriendListSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityFriendList arg0) {
            injectActivityFriendList(arg0);
        }

        private ActivityFriendList injectActivityFriendList(ActivityFriendList instance) {
            ActivityFriendListInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityNoticeList, which injects through
     * ActivityNoticeList_MembersInjector.
     */
    private final class NoticeListSubcomponentImpl implements ActivityNoticeListModule.ActivityNoticeListSubcomponent {
        private NoticeListSubcomponentImpl(AppComponentImpl.NoticeListSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityNoticeList arg0) {
            injectActivityNoticeList(arg0);
        }

        private ActivityNoticeList injectActivityNoticeList(ActivityNoticeList instance) {
            ActivityNoticeList_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for the ActivityIOUList activity. It supplies no fragment injector,
     * unlike the ActivityDebt subcomponent that handles FragmentIOUList.
     */
    private final class IouListSubcomponentImpl implements ActivityIOUListModule.ActivityIOUListSubcomponent {
        private IouListSubcomponentImpl(AppComponentImpl.IouListSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityIOUList arg0) {
            injectActivityIOUList(arg0);
        }

        private ActivityIOUList injectActivityIOUList(ActivityIOUList instance) {
            ActivityIOUListMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActUpdateMobile, which injects through
     * ActUpdateMobile_MembersInjector.
     */
    private final class UpdateMobileSubcomponentImpl implements ActUpdateMobileModule.ActUpdateMobileSubcomponent {
        private UpdateMobileSubcomponentImpl(AppComponentImpl.UpdateMobileSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActUpdateMobile arg0) {
            injectActUpdateMobile(arg0);
        }

        private ActUpdateMobile injectActUpdateMobile(ActUpdateMobile instance) {
            ActUpdateMobile_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityBankCard. Its only member is the shared ViewModelFactory.
     */
    private final class BankCardSubcomponentImpl implements ActivityBankCardModule.ActivityBankCardSubcomponent {
        private BankCardSubcomponentImpl(AppComponentImpl.BankCardSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityBankCard arg0) {
            injectActivityBankCard(arg0);
        }

        private ActivityBankCard injectActivityBankCard(ActivityBankCard instance) {
            ActivityBankCardInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityAgreementLoan, which injects through
     * ActivityAgreementLoanInjector.
     */
    private final class AgreementLoanSubcomponentImpl implements ActivityAgreementLoanModule.ActivityAgreementLoanSubcomponent {
        private AgreementLoanSubcomponentImpl(AppComponentImpl.AgreementLoanSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityAgreementLoan arg0) {
            injectActivityAgreementLoan(arg0);
        }

        private ActivityAgreementLoan injectActivityAgreementLoan(ActivityAgreementLoan instance) {
            ActivityAgreementLoanInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityAgreementIntermediateService. Its only member is the
     * shared ViewModelFactory.
     */
    private final class AgreementIntermediateSubcomponentImpl implements ActivityAgreementIntermediateServiceModule.ActivityAgreementIntermediateServiceSubcomponent {
        private AgreementIntermediateSubcomponentImpl(AppComponentImpl.AgreementIntermediateSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityAgreementIntermediateService arg0) {
            injectActivityAgreementIntermediateService(arg0);
        }

        private ActivityAgreementIntermediateService injectActivityAgreementIntermediateService(ActivityAgreementIntermediateService instance) {
            ActivityAgreementIntermediateService_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivitySettings, which injects through
     * ActivitySettings_MembersInjector.
     */
    private final class SettingsSubcomponentImpl implements ActivitySettingsModule.ActivitySettingsSubcomponent {
        private SettingsSubcomponentImpl(AppComponentImpl.SettingsSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivitySettings arg0) {
            injectActivitySettings(arg0);
        }

        private ActivitySettings injectActivitySettings(ActivitySettings instance) {
            ActivitySettings_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for WXEntryActivity. It injects through WxEntryInjector, the same way
     * the other activities get their factory.
     */
    private final class WxEntrySubcomponentImpl implements WXEntryActivityModule.WXEntryActivitySubcomponent {
        private WxEntrySubcomponentImpl(AppComponentImpl.WxEntrySubcomponentBuilder builder) {
        }

        @Override
        public void inject(WXEntryActivity arg0) {
            injectWXEntryActivity(arg0);
        }

        private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
            WxEntryInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityCreditInquiry. Its only member is the shared
     * ViewModelFactory.
     */
    private final class CreditInquirySubcomponentImpl implements ActivityCreditInquiryModule.ActivityCreditInquirySubcomponent {
        private CreditInquirySubcomponentImpl(AppComponentImpl.CreditInquirySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityCreditInquiry arg0) {
            injectActivityCreditInquiry(arg0);
        }

        private ActivityCreditInquiry injectActivityCreditInquiry(ActivityCreditInquiry instance) {
            ActivityCreditInquiryInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityFee, which injects through ActivityFeeInjector.
     */
    private final class FeeSubcomponentImpl implements ActivityFeeModule.ActivityFeeSubcomponent {
        private FeeSubcomponentImpl(AppComponentImpl.FeeSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityFee arg0) {
            injectActivityFee(arg0);
        }

        private ActivityFee injectActivityFee(ActivityFee instance) {
            ActivityFeeInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ActivityCreditDetailsList, built on the same pattern as the ActivityDebt
     * one but serving FragmentRecordList. Both the activity and its fragments end up holding the
     * single ViewModelFactory.
     */
    private final class CreditDetailsListSubcomponentImpl implements ActivityCreditDetailsListModule.ActivityCreditDetailsListSubcomponent {
        /**
         * Hands out a new FragmentRecordList builder per get(). It is assigned in initialize
         * before any injection can read it.
         */
        private Provider<FragmentRecordListModule.FragmentRecordListSubcomponent.Builder> fragmentRecordListSubcomponentBuilderProvider;

        private CreditDetailsListSubcomponentImpl(AppComponentImpl.CreditDetailsListSubcomponentBuilder builder) {

            // Must run during construction, because injectActivityCreditDetailsList builds the
            // fragment map from the field this sets.
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppComponentImpl.CreditDetailsListSubcomponentBuilder builder) {
            this.fragmentRecordListSubcomponentBuilderProvider = new Provider<FragmentRecordListModule.FragmentRecordListSubcomponent.Builder>() {
                @Override
                public FragmentRecordListModule.FragmentRecordListSubcomponent.Builder get() {
                    return new CreditDetailsListSubcomponentImpl.FragmentRecordListSubcomponentBuilder();
                }
            };
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // FragmentRecordList is the only key, so this activity's fragment injector handles
            // that one fragment class and nothing else.
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(FragmentRecordList.class, (Provider) fragmentRecordListSubcomponentBuilderProvider);
        }

        @Override
        public void inject(ActivityCreditDetailsList arg0) {
            injectActivityCreditDetailsList(arg0);
        }

        private ActivityCreditDetailsList injectActivityCreditDetailsList(ActivityCreditDetailsList instance) {
            // A fresh fragment injector goes to the activity first, then the shared
            // ViewModelFactory. The activity and its FragmentRecordList fragments therefore get
            // the same factory.
            BaseActivityDagger_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            ActivityCreditDetailsListInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // Wraps the one-entry map in a new dispatching injector each time the activity is
            // injected.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Seed check for FragmentRecordList. A null fragment fails in seedInstance, and an
         * unseeded builder fails in build().
         */
        private final class FragmentRecordListSubcomponentBuilder extends FragmentRecordListModule.FragmentRecordListSubcomponent.Builder {
            private FragmentRecordList seedInstance;

            @Override
            public FragmentRecordListModule.FragmentRecordListSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragmentRecordList.class.getCanonicalName() + " must be set");
                }
                return new CreditDetailsListSubcomponentImpl.FragmentRecordListSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragmentRecordList seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * Stateless fragment subcomponent that injects FragmentRecordList's ViewModelFactory
         * through FragmentRecordListMembersInjector.
         */
        private final class FragmentRecordListSubcomponentImpl implements FragmentRecordListModule.FragmentRecordListSubcomponent {
            private FragmentRecordListSubcomponentImpl(CreditDetailsListSubcomponentImpl.FragmentRecordListSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragmentRecordList arg0) {
                injectFragmentRecordList(arg0);
            }

            private FragmentRecordList injectFragmentRecordList(FragmentRecordList instance) {
                FragmentRecordListMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
                return instance;
            }
        }
    }

    /**
     * Stateless subcomponent for ActivityFeedback, which injects through ActivityFeedbackInjector.
     */
    private final class FeedbackSubcomponentImpl implements ActivityFeedbackModule.ActivityFeedbackSubcomponent {
        private FeedbackSubcomponentImpl(AppComponentImpl.FeedbackSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityFeedback arg0) {
            injectActivityFeedback(arg0);
        }

        private ActivityFeedback injectActivityFeedback(ActivityFeedback instance) {
            ActivityFeedbackInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityComplaintSet. Its only member is the shared
     * ViewModelFactory.
     */
    private final class ComplaintSetSubcomponentImpl implements ActivityComplaintSetModule.ActivityComplaintSetSubcomponent {
        private ComplaintSetSubcomponentImpl(AppComponentImpl.ComplaintSetSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityComplaintSet arg0) {
            injectActivityComplaintSet(arg0);
        }

        private ActivityComplaintSet injectActivityComplaintSet(ActivityComplaintSet instance) {
            ActivityComplaintSetInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Stateless subcomponent for ActivityComplaintDetails, which injects through
     * ActivityComplaintDetailsInjector.
     */
    private final class ComplaintDetailsSubcomponentImpl implements ActivityComplaintDetailsModule.ActivityComplaintDetailsSubcomponent {
        private ComplaintDetailsSubcomponentImpl(AppComponentImpl.ComplaintDetailsSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityComplaintDetails arg0) {
            injectActivityComplaintDetails(arg0);
        }

        private ActivityComplaintDetails injectActivityComplaintDetails(ActivityComplaintDetails instance) {
            ActivityComplaintDetailsInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Subcomponent for ActivityPhotos. It supplies only a fragment injector for PhotoFragment and
     * does not touch the shared ViewModelFactory.
     */
    private final class PhotosSubcomponentImpl implements ActivityPhotosModule.ActivityPhotosSubcomponent {
        /**
         * Typed by FragmentBindingModule rather than by a module named after the fragment. Each
         * get() returns a new PhotosFragmentSubcomponentBuilder.
         */
        private Provider<FragmentBindingModule.FragmentSubcomponent.Builder> fragmentSubcomponentBuilderProvider;

        private PhotosSubcomponentImpl(AppComponentImpl.PhotosSubcomponentBuilder builder) {

            // Sets the fragment-builder provider before any injection, because the fragment map is
            // built from it.
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppComponentImpl.PhotosSubcomponentBuilder builder) {
            this.fragmentSubcomponentBuilderProvider = new Provider<FragmentBindingModule.FragmentSubcomponent.Builder>() {
                @Override
                public FragmentBindingModule.FragmentSubcomponent.Builder get() {
                    return new PhotosSubcomponentImpl.PhotosFragmentSubcomponentBuilder();
                }
            };
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // PhotoFragment is the single key, so this activity's fragment injector serves only
            // that class.
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(PhotoFragment.class, (Provider) fragmentSubcomponentBuilderProvider);
        }

        @Override
        public void inject(ActivityPhotos arg0) {
            injectActivityPhotos(arg0);
        }

        private ActivityPhotos injectActivityPhotos(ActivityPhotos instance) {
            // The only member set on ActivityPhotos is its fragment injector; no ViewModelFactory
            // is injected here.
            BaseActivityDagger_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Seed check for PhotoFragment, with the same null and unset handling as the other
         * builders.
         */
        private final class PhotosFragmentSubcomponentBuilder extends FragmentBindingModule.FragmentSubcomponent.Builder {
            private PhotoFragment seedInstance;

            @Override
            public FragmentBindingModule.FragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(PhotoFragment.class.getCanonicalName() + " must be set");
                }
                return new PhotosSubcomponentImpl.PhotosFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PhotoFragment seedInstance) {
                this.seedInstance = Preconditions.checkNotNull(seedInstance);
            }
        }

        /**
         * inject leaves the PhotoFragment untouched. The dispatcher can still find and build this
         * subcomponent, so injecting a PhotoFragment completes but sets no members.
         */
        private final class PhotosFragmentSubcomponentImpl implements FragmentBindingModule.FragmentSubcomponent {
            private PhotosFragmentSubcomponentImpl(PhotosSubcomponentImpl.PhotosFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PhotoFragment arg0) {
            }
        }
    }

    /**
     * Stateless subcomponent for ActivityProxy, which injects through
     * ActivityProxy_MembersInjector.
     */
    private final class ProxySubcomponentImpl implements ActivityProxyModule.ActivityProxySubcomponent {
        private ProxySubcomponentImpl(AppComponentImpl.ProxySubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityProxy arg0) {
            injectActivityProxy(arg0);
        }

        private ActivityProxy injectActivityProxy(ActivityProxy instance) {
            ActivityProxy_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }
    }

    /**
     * Static, so it can exist before any component does. It collects the Application and an
     * AppModule, then passes itself to the private constructor, whose initialize reads both
     * fields.
     */
    private static final class AppComponentBuilderImpl implements AppComponent.Builder {
        /**
         * No setter exists for this field, so build() always fills it with a new AppModule.
         */
        private AppModule dataModule;

        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            return setApplicationInstance(application);
        }

        @Override
        public AppComponent build() {
            // The module is optional and defaults to a new AppModule; only the Application is
            // required.
            if (dataModule == null) {
                this.dataModule = new AppModule();
            }
            if (application == null) {
                // The exception names android.app.Application as the missing value.
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Each build() call makes a separate component with its own DoubleCheck holders, so
            // the one-instance guarantee holds within a single component.
            return new AppComponentImpl(this);
        }

        public AppComponentImpl.AppComponentBuilderImpl setApplicationInstance(Application application) {
            // checkNotNull throws NullPointerException for null. build()'s own null check can
            // therefore trip only when application() was never called.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
