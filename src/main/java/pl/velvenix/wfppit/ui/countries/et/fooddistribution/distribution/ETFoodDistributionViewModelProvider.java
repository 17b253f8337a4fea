/*
 * Builds either an ETFoodTeldaTixViewModel or an ETFoodFinalCheckFlowViewModel on each get() call,
 * chosen by a flowType fixed at construction. The ten providers are stored untyped and shared by
 * both branches: the first, second and fourth yield different use cases in each branch, while the
 * other seven are cast to the same types in both. Since the casts happen only in get(), a provider
 * that does not fit the chosen flow fails there with a ClassCastException, not when the factory is
 * built.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution;

import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementDaySource;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementExistenceChecker;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementFinalCheckUseCase;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementGovernorateInfoSource;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource;
import pl.velvenix.wfppit.domain.interactors.disbursement.et.DisbursementDistributeUseCase;
import pl.velvenix.wfppit.domain.interactors.disbursement.et.DisbursementTransactionLoader;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckFlowViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.wfppit.utils.Clock;

/**
 * Implements the raw dagger.internal.Factory, so get() returns Object and the caller must cast it
 * to the view model its flowType selects.
 */
public final class ETFoodDistributionViewModelProvider implements dagger.internal.Factory {

    /**
     * Raw Provider types let one field serve both flows; for example finalCheckProvider is read as
     * a DisbursementStatusSource for flow 0 and as a DisbursementExistenceChecker otherwise, while
     * syncProvider is read as a Clock in both.
     */
    public final javax.inject.Provider disbursementInteractorProvider;
    public final javax.inject.Provider disbursementRepositoryProvider;
    public final javax.inject.Provider distributionSiteProvider;
    public final javax.inject.Provider finalCheckProvider;
    public final javax.inject.Provider disbursementSummaryProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider utilsProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider syncProvider;
    public final javax.inject.Provider userSessionProvider;
    // 0 builds the distribution flow view model, any other value the final check one
    public final int flowType;

    /**
     * Only stores its arguments and calls none of the providers, so construction succeeds even
     * when a provider cannot supply what the selected flow needs.
     */
    public ETFoodDistributionViewModelProvider(
            dagger.internal.Factory disbursementInteractorProvider,
            dagger.internal.Factory disbursementRepositoryProvider,
            SwitchingProvider distributionSiteProvider,
            dagger.internal.Factory finalCheckProvider,
            DistributionUseCaseProvider disbursementSummaryProvider,
            dagger.internal.Provider sessionProvider,
            dagger.internal.Provider utilsProvider,
            dagger.internal.Provider analyticsProvider,
            SyncServiceFactory syncProvider,
            dagger.internal.Provider userSessionProvider,
            int flowType) {
        this.flowType = flowType;
        this.disbursementInteractorProvider = disbursementInteractorProvider;
        this.disbursementRepositoryProvider = disbursementRepositoryProvider;
        this.distributionSiteProvider = distributionSiteProvider;
        this.finalCheckProvider = finalCheckProvider;
        this.disbursementSummaryProvider = disbursementSummaryProvider;
        this.sessionProvider = sessionProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.syncProvider = syncProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override public final Object get() {
        // flowType is final, so a given instance takes the same branch on every call.
        switch(this.flowType) {
            case 0: {

                // Flow 0 reads the first, second and fourth slots as
                // DisbursementTransactionLoader, DisbursementDistributeUseCase and
                // DisbursementStatusSource; arguments are evaluated left to right, so every
                // provider is asked exactly once per call.
                return new ETFoodTeldaTixViewModel(
                        (DisbursementTransactionLoader) disbursementInteractorProvider.get(),
                        (DisbursementDistributeUseCase) disbursementRepositoryProvider.get(),
                        (GetCurrentDistributionSiteNameUseCase) distributionSiteProvider.get(),
                        (DisbursementStatusSource) finalCheckProvider.get(),
                        (DisbursementGovernorateInfoSource) disbursementSummaryProvider.get(),
                        (UserSessionReader) sessionProvider.get(),
                        (StringProvider) utilsProvider.get(),
                        (FeedbackPlayer) analyticsProvider.get(),
                        (Clock) syncProvider.get(),
                        (CountrySessionConfig) userSessionProvider.get());

            }
            default: {

                // The three differing slots are read here as DisbursementDaySource,
                // DisbursementFinalCheckUseCase and DisbursementExistenceChecker; the remaining
                // seven casts match the flow 0 branch, and a new view model is built on each call.
                return new ETFoodFinalCheckFlowViewModel(
                        (DisbursementDaySource) disbursementInteractorProvider.get(),
                        (DisbursementFinalCheckUseCase) disbursementRepositoryProvider.get(),
                        (GetCurrentDistributionSiteNameUseCase) distributionSiteProvider.get(),
                        (DisbursementExistenceChecker) finalCheckProvider.get(),
                        (DisbursementGovernorateInfoSource) disbursementSummaryProvider.get(),
                        (UserSessionReader) sessionProvider.get(),
                        (StringProvider) utilsProvider.get(),
                        (FeedbackPlayer) analyticsProvider.get(),
                        (Clock) syncProvider.get(),
                        (CountrySessionConfig) userSessionProvider.get());

            }
        }
    }
}
