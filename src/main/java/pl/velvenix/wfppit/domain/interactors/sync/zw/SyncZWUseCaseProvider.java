/*
 * Builds one of four objects, chosen by the id given at construction, from two injected providers.
 * Each get() resolves both providers, casts their values to the types the chosen case needs, and
 * returns a new instance. Id 0 gives the ZW distribution-items sync use case, 1 the low-level
 * nearby mesh API, 2 the PS sub-flow chooser view model, and any other id the box-details view
 * model.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw;

import android.content.Context;

import item.repository.DistributionSource;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIsByBoxNumberAndTab;
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreenViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreenArgs;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreenViewModel;

// Factory shared by several bindings; the id selects which object is built.
public final class SyncZWUseCaseProvider implements dagger.internal.Factory {
  /**
   * Only 0, 1 and 2 have their own case; every other value builds the box-details view model.
   */
  public final int id;

  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public SyncZWUseCaseProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves both slots again, so a fresh object is returned every time, sharing
    // dependencies only if the slot providers share them.
    switch (id) {
      case 0:
        return new SyncZWDistributionItemsUseCaseImpl(
            (DistributionSource) firstProvider.get(),
            (UserSessionReader) secondProvider.get());

      case 1:
        return new NearbyLowLevelMeshApiImpl(
            (Context) firstProvider.get(),
            (UserSessionReader) secondProvider.get());

      case 2:
        return new PSChooseSubFlowScreenViewModel(
            (GetCurrentDistributionSiteNameUseCase) firstProvider.get(),
            (UserSessionReader) secondProvider.get());

      default:
        // In this case the second slot yields screen arguments, not a session reader, so it must
        // be wired differently from cases 0 to 2.
        return new ForDistributionBoxDetailsScreenViewModel(
            (GetPIsByBoxNumberAndTab) firstProvider.get(),
            (ForDistributionBoxDetailsScreenArgs) secondProvider.get());
    }
  }
}
