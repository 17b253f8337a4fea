/*
 * Supplies, on each get, a new food-scanner screen injector factory built from the activity
 * component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class FoodScannerScreenFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public FoodScannerScreenFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new FoodScannerScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);
  }
}
