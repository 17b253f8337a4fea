/*
 * Each get builds a new NGEnterDigitsScreenSubcomponentFactory, passing the held subcomponent's
 * appComponent and self as they are at that moment.
 */
package app.injection;

import dagger.internal.Provider;

public final class NGEnterDigitsScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public NGEnterDigitsScreenSubcomponentFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new NGEnterDigitsScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);  }
}
