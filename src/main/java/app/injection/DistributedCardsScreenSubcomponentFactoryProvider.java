/*
 * Creates a new DistributedCardsScreenSubcomponentFactory for each get call, from the appComponent
 * and self fields of the held subcomponent, read at call time.
 */
package app.injection;

import dagger.internal.Provider;

public final class DistributedCardsScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public DistributedCardsScreenSubcomponentFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new DistributedCardsScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);  }
}
