/*
 * Builds one of six different objects from five injected providers, choosing the type by a fixed
 * integer, so one dagger.internal.Factory class can serve several bindings. The constructor stores
 * the providers and switchId in final fields. Each get() call reads switchId, calls each of the
 * five providers once in slot order, casts each result to the matching constructor parameter type
 * and returns a newly built object. The static create() always sets switchId to 1, so factories
 * made through it yield DailyCountersInteractor.
 */
package pl.velvenix.wfppit.domain.interactors.boxpi;

import coroutines.CoroutinesScopes;
import repositories.DeviceDailyCounterRepository;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.wfppit.data.BoxPiRepository;
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository;
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource;
import pl.velvenix.wfppit.data.PiDataSource;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.disbursement.et.ETDisbursementDistributeUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.DeleteBoxesUseCase;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.RemoveBarcodeUseCase;
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder;
import pl.velvenix.wfppit.domain.interactors.verification.cg.CgVerificationFetchUseCase;
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCgVerificationResultUseCase;
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationSharedFlowViewModel;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsSharedViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.DenyCardsViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import repository.SendAndReceiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoxPiSwitchingProvider implements Factory {
    /**
     * First of five slots. The type it must supply depends on switchId: a BoxPiRepository for 0, a
     * DeviceDailyCountersRepository for 1 and a UserSessionReader for the default branch.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    /**
     * Picks the branch in get(). Values 0 to 4 select a specific type, and any other value,
     * including a negative one, falls to the DenyCardsViewModel branch.
     */
    public final int switchId;

    /**
     * Arguments go into slots one to five in order, whatever their parameter names say. For
     * example, getBoxPiDetailsProvider becomes firstProvider and is later cast to whatever type
     * the chosen branch needs. Every branch reads all five slots, so a null argument surfaces as a
     * NullPointerException on any get() call rather than here.
     */
    public BoxPiSwitchingProvider(final Provider getBoxPiDetailsProvider,
                                  final Factory getDailyCounterProvider,
                                  final Provider saveDailyCounterProvider,
                                  final Provider saveCancelCardDistributionUseCaseProvider,
                                  final Provider deleteDeviceDailyCountersUseCaseProvider,
                                  final int switchId) {
        this.switchId = switchId;
        this.firstProvider = getBoxPiDetailsProvider;
        this.secondProvider = getDailyCounterProvider;
        this.thirdProvider = saveDailyCounterProvider;
        this.fourthProvider = saveCancelCardDistributionUseCaseProvider;
        this.fifthProvider = deleteDeviceDailyCountersUseCaseProvider;
    }

    /**
     * Passes the five arguments straight into slots one to five with switchId 1. For example,
     * provider4 becomes fourthProvider, which get() then casts to PaymentSubTypeProvider for the
     * DailyCountersInteractor constructor.
     */
    @SuppressWarnings("rawtypes")
    public static BoxPiSwitchingProvider create(final UseCaseProvider provider,
                                                final UseCaseProvider provider2, final Provider provider3,
                                                final SwitchingProvider provider4, final Provider provider5) {
        return new BoxPiSwitchingProvider(provider, provider2, provider3, provider4, provider5, 1);
    }

    @Override
    public final Object get() {
        // Java evaluates constructor arguments left to right, so each branch calls firstProvider
        // through fifthProvider once each, in that order. If a provider returns the wrong type,
        // the cast throws ClassCastException and the remaining slots are not read.
        switch (this.switchId) {
            case 0:
                // With switchId 0, slots one to five must yield BoxPiRepository,
                // SendAndReceiveRepository, PaymentSubTypeProvider, CountrySessionConfig and
                // UserSessionReader. The object built here is of the type that
                // DistributionSwitchingProvider expects in its first slot for case 3.
                return new GetBoxPiDetails((BoxPiRepository)this.firstProvider.get(), (SendAndReceiveRepository)this.secondProvider.get(), (PaymentSubTypeProvider)this.thirdProvider.get(), (CountrySessionConfig)this.fourthProvider.get(), (UserSessionReader)this.fifthProvider.get());
            case 1:
                return new DailyCountersInteractor((DeviceDailyCountersRepository)this.firstProvider.get(), (DeviceDailyCounterRepository)this.secondProvider.get(), (UserSessionReader)this.thirdProvider.get(), (PaymentSubTypeProvider)this.fourthProvider.get(), (CountrySessionConfig)this.fifthProvider.get());
            case 2:
                return new ETDisbursementDistributeUseCaseImpl((DisbursementDistributionDataSource)this.firstProvider.get(), (PiDataSource)this.secondProvider.get(), (UserSessionReader)this.thirdProvider.get(), (SetForceSyncWorker)this.fourthProvider.get(), (CoroutinesScopes)this.fifthProvider.get());
            case 3:
                // With switchId 3, the first two slots must supply the CG fetch and send use
                // cases, and the fifth slot must supply a FeedbackPlayer.
                return new CGVerificationSharedFlowViewModel((CgVerificationFetchUseCase)this.firstProvider.get(), (SendCgVerificationResultUseCase)this.secondProvider.get(), (VerificationDataHolder)this.thirdProvider.get(), (UserSessionReader)this.fourthProvider.get(), (FeedbackPlayer)this.fifthProvider.get());
            case 4:
                return new AddCardsSharedViewModel((SyncCoordinator)this.firstProvider.get(), (ChangeCustodianship)this.secondProvider.get(), (UserSessionReader)this.thirdProvider.get(), (CountrySessionConfig)this.fourthProvider.get(), (DeleteBoxesUseCase)this.fifthProvider.get());
            // Catch-all branch: any switchId outside 0 to 4 builds DenyCardsViewModel, with
            // UserSessionReader expected in the first slot.
            default:
                return new DenyCardsViewModel((UserSessionReader)this.firstProvider.get(), (ChangeCustodianship)this.secondProvider.get(), (RemoveBarcodeUseCase)this.thirdProvider.get(), (CountrySessionConfig)this.fourthProvider.get(), (SRFRefreshHelper)this.fifthProvider.get());
        }
    }
}
