/*
 * Builds one of eleven use cases or view models from four positional providers, with the final int
 * constructor argument choosing which. Each get() call resolves all four providers at that moment,
 * casts their values to the types the chosen constructor expects, and returns a fresh instance; no
 * result is kept between calls. Because the casts are checked only when get() runs, a provider
 * list that does not fit the chosen case fails then with a ClassCastException rather than at
 * construction.
 */
package pl.velvenix.wfppit.domain.interactors.box;

import pl.velvenix.domain.common.distribution.ItemsRepository;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.wfppit.data.BoxRepository;
import pl.velvenix.wfppit.data.CancelledDistributionsRepository;
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.RedeemedPIsRepository;
import pl.velvenix.wfppit.data.VerificationDataRepository;
import pl.velvenix.wfppit.data.VerificationResultsRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails;
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetDistributedPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.RedeemPI;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncLocalDeviceDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.SyncPIs;
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationData;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFCanceledDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.verification.SendVerificationResult;
import pl.velvenix.wfppit.domain.interactors.verification.jo.SendJOVerificationResultUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveMessagesUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreenViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFScannerScreenViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringProvider;
import dagger.internal.Factory;

public final class BoxUseCaseFactory implements Factory {
    /**
     * Values 0 to 9 select the numbered cases; any other value, including negative ones or
     * anything above 9, builds SRFScannerScreenViewModel.
     */
    public final int caseIndex;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * Unlike BoxInteractorFactory, this constructor takes javax.inject.Provider directly and
     * stores the providers in argument order; caseIndex comes last and is read on every get().
     */
    public BoxUseCaseFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        int index = this.caseIndex;
        javax.inject.Provider fourthProvider = this.fourthProvider;
        javax.inject.Provider thirdProvider = this.thirdProvider;
        javax.inject.Provider secondProvider = this.secondProvider;
        javax.inject.Provider firstProvider = this.firstProvider;
        // Each case casts in a fixed order, so for index 5 the first provider must yield a
        // UserSessionReader and the fourth a GetDistributionSiteIDsOfCurrentGovernorate.
        switch (index) {
            case 0:
                return new GetForDistributionItems((PaymentInstrumentsRepository) firstProvider.get(), (ItemsRepository) secondProvider.get(), (PaymentSubTypeProvider) thirdProvider.get(), (CountrySessionConfig) fourthProvider.get());
            case 1:
                // GetBoxPiDetails and CountrySessionConfig also appear in the default branch, but
                // in different positions, so the same provider list cannot serve both.
                return new GetDistributedPIByBarcode((PaymentInstrumentsRepository) firstProvider.get(), (CountrySessionConfig) secondProvider.get(), (GetBoxPiDetails) thirdProvider.get(), (NetworkMonitor) fourthProvider.get());
            case 2:
                // RedeemPI takes the same four types as RedeemNestedPI in BoxInteractorFactory
                // case 4, except for the two repositories in the first two slots.
                return new RedeemPI((PaymentInstrumentsRepository) firstProvider.get(), (RedeemedPIsRepository) secondProvider.get(), (UserSessionReader) thirdProvider.get(), (SaveDeviceDailyCounter) fourthProvider.get());
            case 3:
                // Cases 3 and 6 cast the same four types in the same order, so one provider list
                // fits both and only caseIndex decides whether SyncCancelledDistributions or
                // SyncCFCanceledDistributedCardsUseCaseImpl is built.
                return new SyncCancelledDistributions((CancelledDistributionsRepository) firstProvider.get(), (PaymentInstrumentsRepository) secondProvider.get(), (SyncErrorLogsRepository) thirdProvider.get(), (DeviceDailyCountersRepository) fourthProvider.get());
            case 4:
                return new SyncLocalDeviceDistributions((DeviceDailyCountersRepository) firstProvider.get(), (PaymentInstrumentsRepository) secondProvider.get(), (CancelLocalDeviceDailyCounter) thirdProvider.get(), (UserSessionReader) fourthProvider.get());
            case 5:
                return new SyncPIs((UserSessionReader) firstProvider.get(), (BoxRepository) secondProvider.get(), (PaymentInstrumentsRepository) thirdProvider.get(), (GetDistributionSiteIDsOfCurrentGovernorate) fourthProvider.get());
            case 6:
                return new SyncCFCanceledDistributedCardsUseCaseImpl((CancelledDistributionsRepository) firstProvider.get(), (PaymentInstrumentsRepository) secondProvider.get(), (SyncErrorLogsRepository) thirdProvider.get(), (DeviceDailyCountersRepository) fourthProvider.get());
            case 7:
                // Cases 7 and 8 both start with UserSessionReader and
                // VerificationResultsRepository, but SetForceSyncWorker sits third here and fourth
                // in case 8.
                return new SendVerificationResult((UserSessionReader) firstProvider.get(), (VerificationResultsRepository) secondProvider.get(), (SetForceSyncWorker) thirdProvider.get(), (SyncVerificationData) fourthProvider.get());
            case 8:
                return new SendJOVerificationResultUseCaseImpl((UserSessionReader) firstProvider.get(), (VerificationResultsRepository) secondProvider.get(), (VerificationDataRepository) thirdProvider.get(), (SetForceSyncWorker) fourthProvider.get());
            case 9:
                // This branch and the default one build screen view models rather than use cases;
                // GetPITabsBadgeCount is used without an import, so it resolves within this
                // package.
                return new SRFCardsScreenViewModel((GetPITabsBadgeCount) firstProvider.get(), (ReceiveMessagesUseCase) secondProvider.get(), (LogoutHelper) thirdProvider.get(), (CountrySessionConfig) fourthProvider.get());
            default:
                return new SRFScannerScreenViewModel((CountrySessionConfig) firstProvider.get(), (GetBoxPiDetails) secondProvider.get(), (StringProvider) thirdProvider.get(), (FeedbackPlayer) fourthProvider.get());
        }
    }
}
