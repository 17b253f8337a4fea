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

/**
 * The fields are untyped, and each branch of get() casts them differently. The caller must wire
 * each field to yield the type the chosen classId expects.
 */
public final class ChangeSiteViewModelProvider implements q9.b_2 {
  public final int classId;

  public final r9.a_2 syncProvider;

  public final r9.a_2 siteProvider;

  public final r9.a_2 syncInteractorProvider;

  public final r9.a_2 sessionProvider;

  public final r9.a_2 countersProvider;

  public final r9.a_2 syncHelperProvider;

  public final r9.a_2 helperProvider;

  /**
   * classId is stored alongside seven dependencies and only read in get(). Nothing here checks
   * that the dependencies fit that classId.
   */
  public ChangeSiteViewModelProvider(q9.d_2 syncProvider, q9.d_2 siteProvider,
      q9.d_2 syncInteractorProvider, q9.d_2 sessionProvider,
      q9.d_2 countersProvider, q9.d_2 syncHelperProvider,
      q9.d_2 helperProvider, int classId) {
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
      // With classId 0, syncProvider must yield a SyncCoordinator. If it yields something else,
      // the cast throws ClassCastException when get() runs, not at construction.
      case 0:
        return new ChangeSiteViewModel((SyncCoordinator) this.syncProvider.get(), (GetDistributionSites) this.siteProvider.get(), (ChangeDistributionSiteInteractor) this.syncInteractorProvider.get(), (ReceiveBarcodesUseCase) this.sessionProvider.get(), (CountrySessionConfig) this.countersProvider.get(), (SyncHelper) this.syncHelperProvider.get(), (UserSessionReader) this.helperProvider.get());
      // Every classId other than 0 lands here, including negative and unknown values. The same
      // fields are cast differently in this branch: syncProvider must yield a UserSessionReader,
      // and helperProvider a SyncHelper.
      default:
        return new RedemptionCardsScreenViewModel((UserSessionReader) this.syncProvider.get(), (NestedPIRepositoryHolder) this.siteProvider.get(), (GetPIsByBoxTabAndSiteFlow) this.syncInteractorProvider.get(), (DailyCountersInteractor) this.sessionProvider.get(), (GetDailyCountersCount) this.countersProvider.get(), (SyncCoordinator) this.syncHelperProvider.get(), (SyncHelper) this.helperProvider.get());
    }
  }
}
