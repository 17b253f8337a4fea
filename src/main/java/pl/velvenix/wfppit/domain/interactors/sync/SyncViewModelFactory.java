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

import storage.CanceledDistributionRepository;
import storage.DistributionRepository;

import q9.b_2;
import q9.d_2;

/**
 * Merged provider for three bindings, chosen by switchingId. Every case uses all ten slots in the
 * order the constructor takes them. The type each slot must return changes per case, so the field
 * names only loosely describe what a slot holds.
 */
public final class SyncViewModelFactory implements b_2 {
    public final r9.a_2 checkProvider;
    public final r9.a_2 helperProvider;
    public final r9.a_2 preferenceProvider;
    public final r9.a_2 repositoryProvider;
    public final r9.a_2 sessionProvider;
    public final r9.a_2 settingsProvider;
    public final r9.a_2 sitesProvider;
    public final r9.a_2 stateProvider;
    public final r9.a_2 syncHelperProvider;
    // Selects which dependency this merged provider builds.
    public final int switchingId;
    public final r9.a_2 useCaseProvider;

    /**
     * helperProvider is the only b_2 parameter here. Every parameter is stored as r9.a_2 either
     * way.
     */
    public SyncViewModelFactory(d_2 sessionProvider, d_2 sitesProvider, d_2 repositoryProvider, d_2 useCaseProvider, b_2 helperProvider, d_2 stateProvider, d_2 preferenceProvider, d_2 settingsProvider, d_2 syncHelperProvider, d_2 checkProvider, int switchingId) {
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
        // Each get() builds a fresh object and calls all ten slot providers once, left to right. A
        // provider that returns the wrong type for the selected id throws ClassCastException at
        // its cast.
        switch (this.switchingId) {
            // Ten distribution-related repositories, two of them from the storage package. Their
            // order must match the CheckIfAnyUnsynchronizedItems constructor.
            case 0:
                return new CheckIfAnyUnsynchronizedItems((DistributionsRepository) this.sessionProvider.get(), (CancelledDistributionsRepository) this.sitesProvider.get(), (ReturnItemsRepository) this.repositoryProvider.get(), (FinalCheckRepository) this.useCaseProvider.get(), (SimCardUpdatesRepository) this.helperProvider.get(), (VerificationResultsRepository) this.stateProvider.get(), (DisbursementDistributionRepository) this.preferenceProvider.get(), (DisbursementFinalCheckRepository) this.settingsProvider.get(), (DistributionRepository) this.syncHelperProvider.get(), (CanceledDistributionRepository) this.checkProvider.get());
            case 1:
                // HomeScreenViewModel takes the CheckIfAnyUnsynchronizedItems type that case 0
                // builds, through checkProvider. So a binding with id 1 needs a checkProvider that
                // returns that type.
                return new HomeScreenViewModel((UserSessionReader) this.sessionProvider.get(), (SessionInitialLetterHolder) this.sitesProvider.get(), (FetchAndRefreshSites) this.repositoryProvider.get(), (GetDistributionSites) this.useCaseProvider.get(), (GetDistributionSiteIDsOfCurrentGovernorate) this.helperProvider.get(), (SyncCoordinator) this.stateProvider.get(), (AuthSession) this.preferenceProvider.get(), (CountrySessionConfig) this.settingsProvider.get(), (SyncHelper) this.syncHelperProvider.get(), (CheckIfAnyUnsynchronizedItems) this.checkProvider.get());
            // Any id other than 0 or 1, including a negative one, builds the ET flow view model.
            default:
                return new ETRationTeldaTixViewModel((GetCurrentDistributionSiteNameUseCase) this.sessionProvider.get(), (BeneficiaryRepositoryHolderD) this.sitesProvider.get(), (GetForDistributionPIByBarcode) this.repositoryProvider.get(), (PaymentSubTypeProvider) this.useCaseProvider.get(), (PaymentInstrumentsHolderD) this.helperProvider.get(), (UserSessionReader) this.stateProvider.get(), (StringProvider) this.preferenceProvider.get(), (FeedbackPlayer) this.settingsProvider.get(), (Distribute) this.syncHelperProvider.get(), (CountrySessionConfig) this.checkProvider.get());
        }
    }
}
