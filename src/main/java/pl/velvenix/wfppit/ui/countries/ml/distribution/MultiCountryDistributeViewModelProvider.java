/*
 * Builds, from one factory class, the distribute view model for one of three flows:
 * MLDistributeViewModel, MZScopecardsDistributeViewModel or NGDistributeViewModel. The static
 * creators createMl, createMz and createNg place their typed arguments into fifteen untyped
 * provider slots, adding singleton holder instances where the ML and MZ flows need them, and fix
 * flowType to 0, 1 or 2. get() switches on flowType, calls every slot once, casts each value and
 * returns a new view model. A creator's slot order and its branch's cast order must stay in step,
 * since a mismatch surfaces only as a ClassCastException inside get().
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution;

import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryPersonalDocumentsUseCase;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeViewModel;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import app.session.PaymentSubTypeProvider;
import app.witness.AddWitness;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitness;

/**
 * Implements the raw dagger.internal.Factory, so get() returns Object and the caller casts it to
 * the view model matching the flowType it was built with.
 */
public final class MultiCountryDistributeViewModelProvider implements
        dagger.internal.Factory {

    // 0 builds MLDistributeViewModel, 1 MZScopecardsDistributeViewModel, any other value NGDistributeViewModel;
    // the argument providers are handed to the chosen constructor in declaration order
    public final int flowType;
    /**
     * The product of each slot depends on flowType: the fourth slot, for instance, yields a
     * BeneficiaryDocumentFactory for ML, a BeneficiaryRepositoryHolderD for MZ and a Distribute
     * for NG, and the fourteenth and fifteenth are FeedbackPlayer and StringProvider for MZ and NG
     * but StringProvider and SaveBeneficiaryPersonalDocumentsUseCase for ML.
     */
    public final javax.inject.Provider firstArgumentProvider;
    public final javax.inject.Provider secondArgumentProvider;
    public final javax.inject.Provider thirdArgumentProvider;
    public final javax.inject.Provider fourthArgumentProvider;
    public final javax.inject.Provider fifthArgumentProvider;
    public final javax.inject.Provider sixthArgumentProvider;
    public final javax.inject.Provider seventhArgumentProvider;
    public final javax.inject.Provider eighthArgumentProvider;
    public final javax.inject.Provider ninthArgumentProvider;
    public final javax.inject.Provider tenthArgumentProvider;
    public final javax.inject.Provider eleventhArgumentProvider;
    public final javax.inject.Provider twelfthArgumentProvider;
    public final javax.inject.Provider thirteenthArgumentProvider;
    public final javax.inject.Provider fourteenthArgumentProvider;
    public final javax.inject.Provider fifteenthArgumentProvider;

    /**
     * Public and unchecked: it stores the providers and calls none of them, so an instance built
     * directly instead of through createMl, createMz or createNg gets no assurance that the slot
     * types fit flowType.
     */
    public MultiCountryDistributeViewModelProvider(
            dagger.internal.Factory firstArgumentProvider,
            dagger.internal.Factory secondArgumentProvider,
            dagger.internal.Factory thirdArgumentProvider,
            dagger.internal.Factory fourthArgumentProvider,
            dagger.internal.Factory fifthArgumentProvider,
            dagger.internal.Factory sixthArgumentProvider,
            dagger.internal.Provider seventhArgumentProvider,
            dagger.internal.Provider eighthArgumentProvider,
            dagger.internal.Provider ninthArgumentProvider,
            dagger.internal.Provider tenthArgumentProvider,
            dagger.internal.Provider eleventhArgumentProvider,
            dagger.internal.Provider twelfthArgumentProvider,
            dagger.internal.Provider thirteenthArgumentProvider,
            dagger.internal.Provider fourteenthArgumentProvider,
            dagger.internal.Provider fifteenthArgumentProvider,
            int flowType) {
        this.flowType = flowType;
        this.firstArgumentProvider = firstArgumentProvider;
        this.secondArgumentProvider = secondArgumentProvider;
        this.thirdArgumentProvider = thirdArgumentProvider;
        this.fourthArgumentProvider = fourthArgumentProvider;
        this.fifthArgumentProvider = fifthArgumentProvider;
        this.sixthArgumentProvider = sixthArgumentProvider;
        this.seventhArgumentProvider = seventhArgumentProvider;
        this.eighthArgumentProvider = eighthArgumentProvider;
        this.ninthArgumentProvider = ninthArgumentProvider;
        this.tenthArgumentProvider = tenthArgumentProvider;
        this.eleventhArgumentProvider = eleventhArgumentProvider;
        this.twelfthArgumentProvider = twelfthArgumentProvider;
        this.thirteenthArgumentProvider = thirteenthArgumentProvider;
        this.fourteenthArgumentProvider = fourteenthArgumentProvider;
        this.fifteenthArgumentProvider = fifteenthArgumentProvider;
    }

    /**
     * Each call reads all fifteen slots once, left to right, casts each value and builds a new
     * view model; a slot holding the wrong type throws ClassCastException here, and a null slot a
     * NullPointerException.
     */
    @Override public final Object get() {
        switch(this.flowType) {
            case 0: {

                // Flow 0, as set by createMl: the fourth, fifth and sixth slots hold the
                // DistributionProviderFactory, DistributionConstant and DateConstant holder
                // instances and are read as BeneficiaryDocumentFactory, AddWitness and
                // RemoveWitness.
                return new MLDistributeViewModel(
                        (GetForDistributionPIByBarcode) firstArgumentProvider.get(),
                        (PaymentSubTypeProvider) secondArgumentProvider.get(),
                        (GetLastDistributionDate) thirdArgumentProvider.get(),
                        (BeneficiaryDocumentFactory) fourthArgumentProvider.get(),
                        (AddWitness) fifthArgumentProvider.get(),
                        (RemoveWitness) sixthArgumentProvider.get(),
                        (Distribute) seventhArgumentProvider.get(),
                        (BeneficiaryRepositoryHolderC) eighthArgumentProvider.get(),
                        (SearchFieldsState) ninthArgumentProvider.get(),
                        (UserSessionReader) tenthArgumentProvider.get(),
                        (DocumentHelper) eleventhArgumentProvider.get(),
                        (CountrySessionConfig) twelfthArgumentProvider.get(),
                        (FeedbackPlayer) thirteenthArgumentProvider.get(),
                        (StringProvider) fourteenthArgumentProvider.get(),
                        (SaveBeneficiaryPersonalDocumentsUseCase) fifteenthArgumentProvider.get());

            }
            case 1: {

                // Flow 1, as set by createMz: the holder instances sit in the sixth, twelfth and
                // thirteenth slots and yield BeneficiaryDocumentFactory, AddWitness and
                // RemoveWitness; the other slots follow createMz's parameter order.
                return new MZScopecardsDistributeViewModel(
                        (GetForDistributionPIByBarcode) firstArgumentProvider.get(),
                        (PaymentInstrumentsHolderD) secondArgumentProvider.get(),
                        (Distribute) thirdArgumentProvider.get(),
                        (BeneficiaryRepositoryHolderD) fourthArgumentProvider.get(),
                        (BeneficiaryRepositoryHolderC) fifthArgumentProvider.get(),
                        (BeneficiaryDocumentFactory) sixthArgumentProvider.get(),
                        (SearchFieldsState) seventhArgumentProvider.get(),
                        (UserSessionReader) eighthArgumentProvider.get(),
                        (DocumentHelper) ninthArgumentProvider.get(),
                        (CountrySessionConfig) tenthArgumentProvider.get(),
                        (PaymentSubTypeProvider) eleventhArgumentProvider.get(),
                        (AddWitness) twelfthArgumentProvider.get(),
                        (RemoveWitness) thirteenthArgumentProvider.get(),
                        (FeedbackPlayer) fourteenthArgumentProvider.get(),
                        (StringProvider) fifteenthArgumentProvider.get());

            }
            default: {

                // Every slot here comes straight from a createNg parameter in the same order, with
                // no holder instances, so that creator's argument list mirrors this constructor
                // call.
                return new NGDistributeViewModel(
                        (PaymentInstrumentFinder) firstArgumentProvider.get(),
                        (GetForDistributionPIByBarcode) secondArgumentProvider.get(),
                        (PaymentInstrumentsHolderF) thirdArgumentProvider.get(),
                        (Distribute) fourthArgumentProvider.get(),
                        (BeneficiaryRepositoryHolderE) fifthArgumentProvider.get(),
                        (BeneficiaryRepositoryHolderC) sixthArgumentProvider.get(),
                        (SearchFieldsState) seventhArgumentProvider.get(),
                        (UserSessionReader) eighthArgumentProvider.get(),
                        (DocumentHelper) ninthArgumentProvider.get(),
                        (CountrySessionConfig) tenthArgumentProvider.get(),
                        (PaymentSubTypeProvider) eleventhArgumentProvider.get(),
                        (GetLastDistributionDate) twelfthArgumentProvider.get(),
                        (GetPIStatus) thirteenthArgumentProvider.get(),
                        (FeedbackPlayer) fourteenthArgumentProvider.get(),
                        (StringProvider) fifteenthArgumentProvider.get());

            }
        }
    }

    /**
     * Maps its twelve parameters plus three holder instances onto the fifteen slots; the holder
     * instances are inserted after lastDistributionDateProvider, so every later parameter moves
     * three places, e.g. its fourth parameter, distributeInteractorProvider, becomes the seventh
     * slot and is read as Distribute.
     */
    public static MultiCountryDistributeViewModelProvider createMl(
            SwitchingProvider barcodeInteractorProvider,
            SwitchingProvider countryConfigProvider,
            BoxInteractorFactory lastDistributionDateProvider,
            DistributionSwitchingProvider distributeInteractorProvider,
            UseCaseProvider beneficiaryListProvider,
            dagger.internal.Provider searchByProvider,
            dagger.internal.Provider sessionProvider,
            dagger.internal.Provider distributeFlowProvider,
            dagger.internal.Provider userSessionProvider,
            dagger.internal.Provider analyticsProvider,
            dagger.internal.Provider utilsProvider,
            UseCaseProvider savingDocumentsToCacheProvider) {

        // The same three holders that CDDistributeViewModelProvider uses for its
        // BeneficiaryDocumentFactory, AddWitness and RemoveWitness providers.
        DistributionProviderFactory distributionInteractorProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;
        DistributionConstant distributionSiteProvider = DistributionConstant.SingletonHolder.INSTANCE;
        DateConstant distributionSettingsProvider = DateConstant.SingletonHolder.INSTANCE;
        // flowType 0 selects the MLDistributeViewModel branch; savingDocumentsToCacheProvider
        // lands in the fifteenth slot, the only one read as
        // SaveBeneficiaryPersonalDocumentsUseCase.
        return new MultiCountryDistributeViewModelProvider(barcodeInteractorProvider, countryConfigProvider,
                lastDistributionDateProvider, distributionInteractorProvider, distributionSiteProvider,
                distributionSettingsProvider, distributeInteractorProvider, beneficiaryListProvider,
                searchByProvider, sessionProvider, distributeFlowProvider, userSessionProvider,
                analyticsProvider, utilsProvider, savingDocumentsToCacheProvider, 0);
    }

    /**
     * Maps twelve parameters plus the three holder instances onto fifteen slots; the holder
     * instances go in the sixth, twelfth and thirteenth slots, so, e.g., its tenth parameter,
     * countryConfigProvider, becomes the eleventh slot and is read as PaymentSubTypeProvider.
     */
    public static MultiCountryDistributeViewModelProvider createMz(
            SwitchingProvider barcodeInteractorProvider,
            PaymentInstrumentUseCaseProvider paymentInstrumentInteractorProvider,
            DistributionSwitchingProvider distributeInteractorProvider,
            DistributionUseCaseProvider beneficiaryInteractorProvider,
            UseCaseProvider beneficiaryListProvider,
            dagger.internal.Provider searchByProvider,
            dagger.internal.Provider sessionProvider,
            dagger.internal.Provider distributeFlowProvider,
            dagger.internal.Provider userSessionProvider,
            SwitchingProvider countryConfigProvider,
            dagger.internal.Provider analyticsProvider,
            dagger.internal.Provider utilsProvider) {

        // Unlike createNg's parameters, these three providers are not taken from the caller, so
        // changing them means changing the creator itself.
        DistributionProviderFactory distributionInteractorProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;
        DistributionConstant distributionSiteProvider = DistributionConstant.SingletonHolder.INSTANCE;
        DateConstant distributionSettingsProvider = DateConstant.SingletonHolder.INSTANCE;
        // flowType 1 selects the MZScopecardsDistributeViewModel branch, whose casts follow
        // exactly this argument order.
        return new MultiCountryDistributeViewModelProvider(barcodeInteractorProvider, paymentInstrumentInteractorProvider,
                distributeInteractorProvider, beneficiaryInteractorProvider, beneficiaryListProvider,
                distributionInteractorProvider, searchByProvider, sessionProvider, distributeFlowProvider,
                userSessionProvider, countryConfigProvider, distributionSiteProvider, distributionSettingsProvider,
                analyticsProvider, utilsProvider, 1);
    }

    /**
     * Takes all fifteen slot values as parameters and adds no holder instances; its first
     * parameter is the SwitchingProvider from the analytics data package, distinct from the bf
     * SwitchingProvider used for the barcode and country config slots, and is read as
     * PaymentInstrumentFinder.
     */
    public static MultiCountryDistributeViewModelProvider createNg(
            pl.velvenix.data.common.analytics.SwitchingProvider paymentInstrumentFinderProvider,
            SwitchingProvider barcodeInteractorProvider,
            UseCaseProvider paymentInstrumentStatusProvider,
            DistributionSwitchingProvider distributeInteractorProvider,
            UseCaseProvider beneficiaryDetailsProvider,
            UseCaseProvider beneficiaryListProvider,
            dagger.internal.Provider searchByProvider,
            dagger.internal.Provider sessionProvider,
            dagger.internal.Provider distributeFlowProvider,
            dagger.internal.Provider userSessionProvider,
            SwitchingProvider countryConfigProvider,
            BoxInteractorFactory lastDistributionDateProvider,
            PaymentInstrumentUseCaseProvider piStatusProvider,
            dagger.internal.Provider analyticsProvider,
            dagger.internal.Provider utilsProvider) {
        // Parameters pass through in the order received, so the n-th parameter fills the n-th
        // slot; flowType 2 is matched by neither case, so get() takes the default branch.
        return new MultiCountryDistributeViewModelProvider(paymentInstrumentFinderProvider, barcodeInteractorProvider,
                paymentInstrumentStatusProvider, distributeInteractorProvider, beneficiaryDetailsProvider,
                beneficiaryListProvider, searchByProvider, sessionProvider, distributeFlowProvider,
                userSessionProvider, countryConfigProvider, lastDistributionDateProvider, piStatusProvider,
                analyticsProvider, utilsProvider, 2);
    }
}
