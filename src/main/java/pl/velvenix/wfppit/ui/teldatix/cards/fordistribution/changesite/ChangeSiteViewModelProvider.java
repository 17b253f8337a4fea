/*
 * Builds one of two view models from a single set of seven untyped providers, chosen by the int
 * passed last to the constructor. The same field feeds a different type in each branch, and every
 * value is cast only inside get(). The code that constructs this factory must therefore pass
 * providers that match the classId it gives. A new view model is built on every call.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite;

import pl.velvenix.wfppit.domain.interactors.box.GetPIsByBoxTabAndSiteFlow;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor;
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCountersCount;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.NestedPIRepositoryHolder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeDistributionSiteInteractor;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveBarcodesUseCase;
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.redemption.cards.RedemptionCardsScreenViewModel;
import pl.velvenix.wfppit.utils.SyncHelper;

public final class ChangeSiteViewModelProvider implements dagger.internal.Factory {
  /**
   * This value is fixed at construction. Only 0 takes the ChangeSiteViewModel branch; every other
   * value, negative ones included, goes to the default branch.
   */
  public final int classId;

  public final javax.inject.Provider syncProvider;

  public final javax.inject.Provider siteProvider;

  public final javax.inject.Provider syncInteractorProvider;

  public final javax.inject.Provider sessionProvider;

  public final javax.inject.Provider countersProvider;

  public final javax.inject.Provider syncHelperProvider;

  public final javax.inject.Provider helperProvider;

  public ChangeSiteViewModelProvider(dagger.internal.Provider syncProvider, dagger.internal.Provider siteProvider,
      dagger.internal.Provider syncInteractorProvider, dagger.internal.Provider sessionProvider,
      dagger.internal.Provider countersProvider, dagger.internal.Provider syncHelperProvider,
      dagger.internal.Provider helperProvider, int classId) {
    this.classId = classId;
    this.syncProvider = syncProvider;
    this.siteProvider = siteProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.countersProvider = countersProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    // classId selects which view model this shared provider builds
    switch (this.classId) {
      case 0:
        // Each cast must match the object its provider actually returns. A provider wired for the
        // other branch makes get() throw ClassCastException, and providers after the failing one
        // are never asked.
        return new ChangeSiteViewModel((SyncCoordinator) this.syncProvider.get(), (GetDistributionSites) this.siteProvider.get(), (ChangeDistributionSiteInteractor) this.syncInteractorProvider.get(), (ReceiveBarcodesUseCase) this.sessionProvider.get(), (CountrySessionConfig) this.countersProvider.get(), (SyncHelper) this.syncHelperProvider.get(), (UserSessionReader) this.helperProvider.get());
      default:
        // The same fields are read in the same order but cast to other types. For instance,
        // sessionProvider must yield a DailyCountersInteractor here rather than a
        // ReceiveBarcodesUseCase.
        return new RedemptionCardsScreenViewModel((UserSessionReader) this.syncProvider.get(), (NestedPIRepositoryHolder) this.siteProvider.get(), (GetPIsByBoxTabAndSiteFlow) this.syncInteractorProvider.get(), (DailyCountersInteractor) this.sessionProvider.get(), (GetDailyCountersCount) this.countersProvider.get(), (SyncCoordinator) this.syncHelperProvider.get(), (SyncHelper) this.helperProvider.get());
    }
  }
}
