/*
 * Each get() constructs a new ForDistributionBoxDetailsScreenInjectorFactory from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class ForDistributionBoxDetailsFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ForDistributionBoxDetailsFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Returned as a plain Object, so callers must cast it.
    return new ForDistributionBoxDetailsScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
