/*
 * Injects a ZWCollectorIdMissingScreen with the activity injector and a view-model factory over
 * the static CollectorIdMissingProvider.InstanceHolder.INSTANCE. It therefore needs only the
 * activity component and builds nothing in its constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.CollectorIdMissingProvider;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreen;
import dagger.internal.DoubleCheck;

public final class ZWCollectorIdMissingMembersInjector implements AndroidInjector {
  public final ActivityComponent parentComponent;

  public ZWCollectorIdMissingMembersInjector(ActivityComponent activityComponent) {
    this.parentComponent = activityComponent;
  }

  @Override
  public void inject(Object seedInstance) {
    ZWCollectorIdMissingScreen instance = (ZWCollectorIdMissingScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // Every injected screen shares the same INSTANCE provider, but each gets its own Lazy around
    // it.
    instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(CollectorIdMissingProvider.InstanceHolder.INSTANCE));
  }
}
