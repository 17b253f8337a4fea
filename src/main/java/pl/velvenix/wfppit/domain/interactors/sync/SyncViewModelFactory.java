/*
 * Builds one of three objects on demand from ten injected providers, chosen by the fixed
 * switchingId: CheckIfAnyUnsynchronizedItems, HomeScreenViewModel or ETRationTeldaTixViewModel.
 * Each get() resolves all ten providers once, left to right, and returns a new instance without
 * caching. Slot types change per id, so names such as sessionProvider fit only loosely; for id 0
 * it must yield a DistributionsRepository. A mismatched provider fails with ClassCastException
 * when get() runs.
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import pl.velvenix.wfppit.data.CancelledDistributionsRepository;
import pl.velvenix.wfppit.data.DisbursementDistributionRepository;
import pl.velvenix.wfppit.data.DisbursementFinalCheckRepository;
import pl.velvenix.wfppit.data.DistributionsRepository;
import pl.velvenix.wfppit.data.FinalCheckRepository;
import pl.velvenix.wfppit.data.ReturnItemsRepository;
import pl.velvenix.wfppit.data.SimCardUpdatesRepository;
import pl.velvenix.wfppit.data.VerificationResultsRepository;
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distributionsite.FetchAndRefreshSites;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreenViewModel;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationTeldaTixViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.wfppit.utils.SyncHelper;

import app.session.PaymentSubTypeProvider;

import repository.CanceledDistributionRepository;
import pit2.DistributionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncViewModelFactory implements Factory {
    /**
     * This is the last slot. It yields CanceledDistributionRepository for id 0,
     * CheckIfAnyUnsynchronizedItems for id 1 and CountrySessionConfig otherwise.
     */
    public final javax.inject.Provider checkProvider;
    public final javax.inject.Provider helperProvider;
    public final javax.inject.Provider preferenceProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider sitesProvider;
    public final javax.inject.Provider stateProvider;
    /**
     * This is the ninth slot. It yields pit2.DistributionRepository for id 0, SyncHelper for id 1
     * and Distribute otherwise.
     */
    public final javax.inject.Provider syncHelperProvider;
    // Selects which dependency this merged provider builds.
    public final int switchingId;
    public final javax.inject.Provider useCaseProvider;

    /**
     * helperProvider is the only Factory parameter here. Every parameter is stored as javax.inject.Provider either
     * way.
     */
    public SyncViewModelFactory(Provider sessionProvider, Provider sitesProvider, Provider repositoryProvider, Provider useCaseProvider, Factory helperProvider, Provider stateProvider, Provider preferenceProvider, Provider settingsProvider, Provider syncHelperProvider, Provider checkProvider, int switchingId) {
        this.switchingId = switchingId;
        this.sessionProvider = sessionProvider;
        this.sitesProvider = sitesProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.helperProvider = helperProvider;
        this.stateProvider = stateProvider;
        this.preferenceProvider = preferenceProvider;
        this.settingsProvider = settingsProvider;
        this.syncHelperProvider = syncHelperProvider;
        this.checkProvider = checkProvider;
    }

    @Override
    public final Object get() {
        // Only 0 and 1 are matched; every other id, including negatives, builds
        // ETRationTeldaTixViewModel.
        switch (this.switchingId) {
            case 0:
                // Two pairs of near-identical names come from different packages.
                // data.DistributionsRepository (first slot) differs from
                // pit2.DistributionRepository (ninth), and data.CancelledDistributionsRepository
                // (second) differs from repository.CanceledDistributionRepository (tenth).
                // Swapping providers between them fails at the cast.
                return new CheckIfAnyUnsynchronizedItems((DistributionsRepository) this.sessionProvider.get(), (CancelledDistributionsRepository) this.sitesProvider.get(), (ReturnItemsRepository) this.repositoryProvider.get(), (FinalCheckRepository) this.useCaseProvider.get(), (SimCardUpdatesRepository) this.helperProvider.get(), (VerificationResultsRepository) this.stateProvider.get(), (DisbursementDistributionRepository) this.preferenceProvider.get(), (DisbursementFinalCheckRepository) this.settingsProvider.get(), (DistributionRepository) this.syncHelperProvider.get(), (CanceledDistributionRepository) this.checkProvider.get());
            case 1:
                // The last argument here is the product of id 0. A SyncViewModelFactory built with
                // id 0 can therefore fill checkProvider, and each new HomeScreenViewModel then
                // receives its own fresh CheckIfAnyUnsynchronizedItems.
                return new HomeScreenViewModel((UserSessionReader) this.sessionProvider.get(), (SessionInitialLetterHolder) this.sitesProvider.get(), (FetchAndRefreshSites) this.repositoryProvider.get(), (GetDistributionSites) this.useCaseProvider.get(), (GetDistributionSiteIDsOfCurrentGovernorate) this.helperProvider.get(), (SyncCoordinator) this.stateProvider.get(), (AuthSession) this.preferenceProvider.get(), (CountrySessionConfig) this.settingsProvider.get(), (SyncHelper) this.syncHelperProvider.get(), (CheckIfAnyUnsynchronizedItems) this.checkProvider.get());
            default:
                // The ET model takes UserSessionReader from stateProvider, the sixth slot, rather
                // than from sessionProvider as HomeScreenViewModel does.
                return new ETRationTeldaTixViewModel((GetCurrentDistributionSiteNameUseCase) this.sessionProvider.get(), (BeneficiaryRepositoryHolderD) this.sitesProvider.get(), (GetForDistributionPIByBarcode) this.repositoryProvider.get(), (PaymentSubTypeProvider) this.useCaseProvider.get(), (PaymentInstrumentsHolderD) this.helperProvider.get(), (UserSessionReader) this.stateProvider.get(), (StringProvider) this.preferenceProvider.get(), (FeedbackPlayer) this.settingsProvider.get(), (Distribute) this.syncHelperProvider.get(), (CountrySessionConfig) this.checkProvider.get());
        }
    }
}
