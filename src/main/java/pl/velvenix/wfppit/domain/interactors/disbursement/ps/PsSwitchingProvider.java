/*
 * Builds one of four objects from seven injected providers, choosing the type by a fixed switchId.
 * Each get() call reads switchId, calls all seven providers once in slot order, casts each result
 * to the matching parameter type and returns a new object. Values 0, 1 and 2 select
 * PSDisbursementDistributeUseCaseImpl, UndoDistribution and ChooseTypeScreenViewModel, and any
 * other value builds LoginViewModel. The fields are final and set only by the constructor, so a
 * single instance always builds the same type.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps;

import androidx.work.WorkManager;

import auth.AuthManager;
import coroutines.CoroutinesScopes;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.wfppit.data.CancelledDistributionsRepository;
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource;
import pl.velvenix.wfppit.data.DisbursementRemoteSource;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PiDataSource;
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer;
import pl.velvenix.wfppit.domain.interactors.distribution.UndoDistribution;
import pl.velvenix.wfppit.domain.interactors.login.Login;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreenViewModel;
import pl.velvenix.wfppit.ui.common.screens.login.LoginViewModel;
import pl.velvenix.wfppit.utils.SyncHelper;

import javax.inject.Provider;

public final class PsSwitchingProvider implements dagger.internal.Factory {
    /**
     * First of seven slots. It must supply a DisbursementDistributionDataSource for 0, a
     * PaymentInstrumentsRepository for 1, a UserSessionReader for 2 and an AuthSession otherwise.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    /**
     * Fixed at construction and read only in get(). Any value outside 0 to 2, including a negative
     * one, selects the LoginViewModel branch.
     */
    public final int switchId;

    /**
     * Arguments fill slots one to seven in order, whatever their parameter names say. For example,
     * getLoginProvider becomes seventhProvider, which case 0 casts to CoroutinesScopes. Every
     * branch reads all seven slots, so a null argument fails on any get() call.
     */
    public PsSwitchingProvider(final Provider getPaymentSubTypeProvider,
                               final Provider getLogoutHelperProvider,
                               final Provider getSessionInitialLetterHolderProvider,
                               final Provider getSyncCoordinatorProvider,
                               final Provider getAuthManagerProvider,
                               final Provider getServiceConfigProvider,
                               final Provider getLoginProvider,
                               final int switchId) {
        this.switchId = switchId;
        this.firstProvider = getPaymentSubTypeProvider;
        this.secondProvider = getLogoutHelperProvider;
        this.thirdProvider = getSessionInitialLetterHolderProvider;
        this.fourthProvider = getSyncCoordinatorProvider;
        this.fifthProvider = getAuthManagerProvider;
        this.sixthProvider = getServiceConfigProvider;
        this.seventhProvider = getLoginProvider;
    }

    @Override
    public final Object get() {
        // Constructor arguments are evaluated left to right, so the providers are called first to
        // seventh. A wrong type throws ClassCastException at that slot, and later providers are
        // not called.
        switch (this.switchId) {
            case 0:
                // With switchId 0, the third slot must supply a StringTransformer, the fourth a
                // DisbursementRemoteSource and the sixth a SetForceSyncWorker.
                return new PSDisbursementDistributeUseCaseImpl(
                        (DisbursementDistributionDataSource) this.firstProvider.get(),
                        (PiDataSource) this.secondProvider.get(),
                        (StringTransformer) this.thirdProvider.get(),
                        (DisbursementRemoteSource) this.fourthProvider.get(),
                        (UserSessionReader) this.fifthProvider.get(),
                        (SetForceSyncWorker) this.sixthProvider.get(),
                        (CoroutinesScopes) this.seventhProvider.get()
                );

            case 1:
                // With switchId 1, the third slot must supply an androidx WorkManager and the
                // sixth a CancelLocalDeviceDailyCounter.
                return new UndoDistribution((PaymentInstrumentsRepository) this.firstProvider.get(),
                        (CancelledDistributionsRepository) this.secondProvider.get(),
                        (WorkManager) this.thirdProvider.get(),
                        (SetForceSyncWorker) this.fourthProvider.get(),
                        (PaymentSubTypeProvider) this.fifthProvider.get(),
                        (CancelLocalDeviceDailyCounter) this.sixthProvider.get(),
                        (CoroutinesScopes) this.seventhProvider.get()
                );
            case 2:
                // With switchId 2, the order is UserSessionReader, CountrySessionConfig,
                // LogoutHelper, AuthSession, SyncCoordinator, CheckIfAnyUnsynchronizedItems and
                // SyncHelper.
                return new ChooseTypeScreenViewModel(
                        (UserSessionReader) this.firstProvider.get(),
                        (CountrySessionConfig) this.secondProvider.get(),
                        (LogoutHelper) this.thirdProvider.get(),
                        (AuthSession) this.fourthProvider.get(),
                        (SyncCoordinator) this.fifthProvider.get(),
                        (CheckIfAnyUnsynchronizedItems) this.sixthProvider.get(),
                        (SyncHelper) this.seventhProvider.get()
                );
            default:
                // Catch-all branch: the sixth slot must supply an AppAuth AuthorizationService and
                // the seventh a Login. For example, switchId 7 lands here.
                return new LoginViewModel(
                        (AuthSession) this.firstProvider.get(),
                        (SessionInitialLetterHolder) this.secondProvider.get(),
                        (LogoutHelper) this.thirdProvider.get(),
                        (SyncHelper) this.fourthProvider.get(),
                        (AuthManager) this.fifthProvider.get(),
                        (net.openid.appauth.AuthorizationService) this.sixthProvider.get(),
                        (Login) this.seventhProvider.get()
                );
        }
    }
}
