/*
 * Supplies a new PSLNSDistributionBasketScreenSubcomponentFactory on each get call, built from the
 * wrapped ActivityComponent's appComponent and self fields, with no caching between calls.
 */
package app.injection;

import dagger.internal.Provider;

public final class PSLNSDistributionBasketScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public PSLNSDistributionBasketScreenSubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PSLNSDistributionBasketScreenSubcomponentFactory(
        component.appComponent, component.self);
  }
}
