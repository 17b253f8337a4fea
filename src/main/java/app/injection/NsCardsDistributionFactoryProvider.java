/*
 * Supplies, on each get, a new NS cards-distribution injector factory built from the activity
 * component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class NsCardsDistributionFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public NsCardsDistributionFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new NsCardsDistributionInjectorFactory(subcomponent.appComponent, subcomponent.self);
  }
}
