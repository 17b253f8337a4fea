/*
 * Supplies a new PSFoodDistributionBasketScreenInjectorFactory on each get(), made from the
 * activity component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class PSFoodDistributionBasketFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public PSFoodDistributionBasketFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Two calls never return the same factory object.
    return new PSFoodDistributionBasketScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
