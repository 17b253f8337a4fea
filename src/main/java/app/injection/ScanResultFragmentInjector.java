/*
 * Injects the scan-result fragment with the activity injector, a lazy view-model factory over the
 * activity's shared distribute view-model provider, its configuration and its document helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanResultFragment;
import dagger.internal.DoubleCheck;

public final class ScanResultFragmentInjector implements AndroidInjector<ScanResultFragment> {

  public final ActivityComponent subcomponent;

  public ScanResultFragmentInjector(
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

  }

  @Override
  public final void inject(ScanResultFragment instance) {

          instance.androidInjector = subcomponent.activityInjector();

    // The same lnsDistributeViewModelFactory2 provider also feeds DistributeScreenInjector and
    // SelectHouseholdIdScreenInjector.
    instance.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(subcomponent.lnsDistributeViewModelFactory2));

          instance.configuration = subcomponent.sessionProvider.get();

          instance.documentHelper = subcomponent.documentHelperProvider.get();

  }
}
