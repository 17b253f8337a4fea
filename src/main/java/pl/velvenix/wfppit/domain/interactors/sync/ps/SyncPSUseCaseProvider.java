/*
 * Builds one of six objects, chosen by the id given at construction, from the same two injected
 * providers. Each call to get() asks both providers for a value, casts each value to the type that
 * the chosen case needs, and returns a new instance. Ids 0 and 1 build the PS and TD
 * disbursement-transaction sync use cases, 2 builds the analytics tracker, 3 the country session
 * config, 4 the bank card view model, and every other id builds the food distribution screen's
 * view model.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps;

import interactors.GetVerifyButtonTitleInteractor;
import pl.velvenix.domain.common.analytics.usecase.TrackAnalyticsEventUseCase;
import pl.velvenix.wfppit.data.DisbursementTransactionRepositoryImpl;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.td.TDSyncDisbursementTransactionsUseCaseImpl;
import pl.velvenix.wfppit.main.analytics.AnalyticsTrackerImpl;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.BankCardViewModel;
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreenViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;

// Factory shared by several bindings; the id selects which object is built.
public final class SyncPSUseCaseProvider implements dagger.internal.Factory {
  /**
   * Fixed for the life of the factory; 0 to 4 pick a named case, and any other value, negatives
   * included, falls to the default.
   */
  public final int id;

  /**
   * What this slot must supply depends on id, e.g. the transaction repository for 0 and 1 but the
   * feedback player for 4.
   */
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public SyncPSUseCaseProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    // Both providers are resolved on every call, so a provider wired to the wrong type for this id
    // fails with a ClassCastException here, not at construction.
    switch (id) {
      case 0:
        return new PSSyncDisbursementTransactionsUseCaseImpl(
            (DisbursementTransactionRepositoryImpl) firstProvider.get(),
            (UserSessionReader) secondProvider.get());

      case 1:
        return new TDSyncDisbursementTransactionsUseCaseImpl(
            (DisbursementTransactionRepositoryImpl) firstProvider.get(),
            (UserSessionReader) secondProvider.get());

      case 2:
        return new AnalyticsTrackerImpl(
            (TrackAnalyticsEventUseCase) firstProvider.get(),
            (UserSessionReader) secondProvider.get());

      case 3:
        return new CountrySessionConfig(
            (UserSessionReader) firstProvider.get(),
            (LogoutHelper) secondProvider.get());

      case 4:
        return new BankCardViewModel(
            (FeedbackPlayer) firstProvider.get(),
            (GetVerifyButtonTitleInteractor) secondProvider.get());

      default:
        return new FoodDistributionManageScreenViewModel(
            (GetCurrentDistributionSiteNameUseCase) firstProvider.get(),
            (DailyCountersInteractor) secondProvider.get());
    }
  }
}
