/*
 * Returns a new ZWSelectHouseholdInjectorFactory on each get(). That factory's create() checks for
 * a ZWSelectHouseholdScreen before building the screen's injector.
 */
package app.injection;

import dagger.internal.Provider;


public final class ZWSelectHouseholdFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ZWSelectHouseholdFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Both arguments are read from the activity component at call time.
    return new ZWSelectHouseholdInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
