/*
 * Builds objects from nine injected providers, choosing the type by a fixed switchId. The
 * constructor stores the providers in final fields. Each get() call reads switchId, calls all nine
 * providers once in slot order, casts each result to the chosen constructor's parameter type and
 * returns a new object. Two branches consume types built elsewhere in this scheme: case 2 expects
 * a Distribute, which case 0 builds, and case 3 expects a GetBoxPiDetails, which
 * BoxPiSwitchingProvider builds for its switchId 0.
 */
package pl.velvenix.wfppit.domain.interactors.distribution;

import androidx.work.WorkManager;

import coroutines.CoroutinesScopes;
import pl.velvenix.domain.common.distribution.ItemsRepository;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.DistributionsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItems;
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionBoxByNumber;
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItems;
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetForRedemptionNestedPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetRedemptionNestedPIStatusError;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.RedeemNestedPI;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForRedemptionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetRedemptionPIStatusError;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.RedeemPI;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.pit2.carddistribution.interactors.CancelCardDistributionInteractorImpl;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdZenraVikViewModel;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnScannerViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.redemption.RedemptionSharedViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.domain.common.dailycounters.usecases.DeleteDeviceDailyCountersUseCase;
import pl.velvenix.domain.countries.bf.usecase.SaveCancelCardDistributionUseCase;
import pl.velvenix.domain.countries.bf.usecase.SendCancelCardDistributionUseCase;
import pl.velvenix.domain.countries.zw.usecase.DistributionSaver;
import pl.velvenix.domain.countries.zw.usecase.DistributionValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Nine-slot variant of the switching scheme. switchId 0 to 3 select Distribute,
 * CancelCardDistributionInteractorImpl, NEPersonalIdZenraVikViewModel or
 * AddReturnScannerViewModel, and anything else builds RedemptionSharedViewModel.
 */
public final class DistributionSwitchingProvider implements Factory {
    /**
     * Fixed at construction and read only in get(). For example, 3 selects
     * AddReturnScannerViewModel, while 5 or -1 both fall to the default branch.
     */
    public final int switchId;

    /**
     * First of nine slots. It must supply a PaymentInstrumentsRepository for 0, a
     * DistributionValidator for 1, a BeneficiaryRepositoryHolderC for 2, a GetBoxPiDetails for 3
     * and a GetCurrentDistributionSiteNameUseCase otherwise.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    /**
     * Ninth slot. It must supply a CountrySessionConfig for cases 0, 2 and the default, a
     * CoroutinesScopes for 1 and a StringProvider for 3.
     */
    public final javax.inject.Provider ninthProvider;


    /**
     * Arguments fill slots one to nine in order, and no type or null check happens here. Every
     * branch reads all nine slots, so a null argument surfaces as a NullPointerException on the
     * first get() call.
     */
    public DistributionSwitchingProvider(final Provider provider, final Provider secondProvider, final Provider thirdProvider, final Provider fourthProvider, final Provider fifthProvider, final Provider sixthProvider, final Provider seventhProvider, final Provider eighthProvider, final Provider ninthProvider, final int switchId) {
        this.switchId = switchId;
        this.firstProvider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        // Constructor arguments are evaluated left to right, so the providers are called first to
        // ninth. A result of the wrong type throws ClassCastException at that slot, and later
        // providers are not called.
        switch (this.switchId) {
            case 0:
                // With switchId 0, the sixth slot must supply an androidx WorkManager and the
                // seventh a SaveDeviceDailyCounter.
                return new Distribute((PaymentInstrumentsRepository)this.firstProvider.get(), (DistributionsRepository)this.secondProvider.get(), (BeneficiariesRepository)this.thirdProvider.get(), (UserSessionReader)this.fourthProvider.get(), (SetForceSyncWorker)this.fifthProvider.get(), (WorkManager)this.sixthProvider.get(), (SaveDeviceDailyCounter)this.seventhProvider.get(), (CoroutinesScopes)this.eighthProvider.get(), (CountrySessionConfig)this.ninthProvider.get());
            case 1:
                // With switchId 1, slots three to five must supply the save and send cancel use
                // cases and a DeleteDeviceDailyCountersUseCase, and the sixth an ItemsRepository.
                return new CancelCardDistributionInteractorImpl((DistributionValidator)this.firstProvider.get(), (DistributionSaver)this.secondProvider.get(), (SaveCancelCardDistributionUseCase)this.thirdProvider.get(), (SendCancelCardDistributionUseCase)this.fourthProvider.get(), (DeleteDeviceDailyCountersUseCase)this.fifthProvider.get(), (ItemsRepository)this.sixthProvider.get(), (UserSessionReader)this.seventhProvider.get(), (SetForceSyncWorker)this.eighthProvider.get(), (CoroutinesScopes)this.ninthProvider.get());
            case 2:
                // With switchId 2, the fourth slot must yield a Distribute, the same type case 0
                // builds, and the sixth a DocumentHelper.
                return new NEPersonalIdZenraVikViewModel((BeneficiaryRepositoryHolderC)this.firstProvider.get(), (BeneficiaryRepositoryHolderD)this.secondProvider.get(), (GetForDistributionPIByBarcode)this.thirdProvider.get(), (Distribute)this.fourthProvider.get(), (PaymentInstrumentsHolderD)this.fifthProvider.get(), (DocumentHelper)this.sixthProvider.get(), (FeedbackPlayer)this.seventhProvider.get(), (StringProvider)this.eighthProvider.get(), (CountrySessionConfig)this.ninthProvider.get());
            case 3:
                // With switchId 3, slots two to four must supply the three box item lookups, and
                // the fifth a PaymentSubTypeProvider.
                return new AddReturnScannerViewModel((GetBoxPiDetails)this.firstProvider.get(), (GetForDistributionItems)this.secondProvider.get(), (GetForDistributionBoxByNumber)this.thirdProvider.get(), (GetDistributedItems)this.fourthProvider.get(), (PaymentSubTypeProvider)this.fifthProvider.get(), (CountrySessionConfig)this.sixthProvider.get(), (UserSessionReader)this.seventhProvider.get(), (FeedbackPlayer)this.eighthProvider.get(), (StringProvider)this.ninthProvider.get());
            default:
                // In the default branch, slots two to four must supply the nested PI lookup,
                // status-error and redeem steps, and slots five to seven their non-nested
                // counterparts.
                return new RedemptionSharedViewModel((GetCurrentDistributionSiteNameUseCase)this.firstProvider.get(), (GetForRedemptionNestedPIByBarcode)this.secondProvider.get(), (GetRedemptionNestedPIStatusError)this.thirdProvider.get(), (RedeemNestedPI)this.fourthProvider.get(), (GetForRedemptionPIByBarcode)this.fifthProvider.get(), (GetRedemptionPIStatusError)this.sixthProvider.get(), (RedeemPI)this.seventhProvider.get(), (UserSessionReader)this.eighthProvider.get(), (CountrySessionConfig)this.ninthProvider.get());

        }


    }


}
