/*
 * Injects the select-household-ID screen with the activity injector and a view-model factory over
 * the activity's lnsDistributeViewModelFactory2 provider; it holds no dependency of its own.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen;
import dagger.internal.DoubleCheck;

public final class SelectHouseholdIdScreenInjector implements AndroidInjector<SelectHouseholdIdScreen> {

  public final ActivityComponent subcomponent;

  public SelectHouseholdIdScreenInjector(
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

  }

  @Override
  public final void inject(SelectHouseholdIdScreen instance) {

          // Only two fields are set; unlike ScanResultFragmentInjector, no configuration or
          // document helper is injected.
          instance.androidInjector = subcomponent.activityInjector();

    // This uses the activity's householdIdProvider directly. ScanResultFragmentInjector wraps the
    // same provider.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(subcomponent.lnsDistributeViewModelFactory2));
  }
}
