/*
 * Returns a new ForDistributionSubcomponentFactory on each get(), made from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class ForDistributionFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ForDistributionFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Nothing is cached between calls.
    return new ForDistributionSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
