/*
 * Supplies a fresh FoodDistributionChooseCollectorInjectorFactory on every get(), built from the
 * activity component's app component and its self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class FoodDistributionChooseCollectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public FoodDistributionChooseCollectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Two calls produce two separate factory objects.
    return new FoodDistributionChooseCollectorInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
