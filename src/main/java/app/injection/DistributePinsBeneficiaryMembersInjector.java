/*
 * Fills a DistributePinsBeneficiaryScreen from the two components it holds. It builds no provider
 * of its own and takes its view-model source from the activity component's
 * lnsDistributeViewModelFactory2.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class DistributePinsBeneficiaryMembersInjector implements AndroidInjector {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public DistributePinsBeneficiaryMembersInjector(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public void inject(Object seedInstance) {
    DistributePinsBeneficiaryScreen instance = (DistributePinsBeneficiaryScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // sessionReader comes from the app-level session manager provider, while configuration comes
    // from the activity-level sessionProvider.
    instance.sessionReader = componentImpl.sessionManagerProvider.get();
    instance.configuration = parentComponent.sessionProvider.get();
    instance.documentHelper = parentComponent.documentHelperProvider.get();
    // Lazy wrapper over the activity component's shared lnsDistributeViewModelFactory2, the same
    // provider that DistributeScreenMembersInjector wraps.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(parentComponent.lnsDistributeViewModelFactory2));
  }
}
