/*
 * Each get() returns a new ETFoodDistributionSubcomponentFactory, made from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class ETFoodDistributionFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ETFoodDistributionFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Returned as Object, so the caller has to cast it.
    return new ETFoodDistributionSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
