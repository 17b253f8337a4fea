/*
 * Answers each get with a new PSLNSDistributionAddCollectorInjectorFactory built from the activity
 * component's appComponent and self fields, typed as Object for the caller.
 */
package app.injection;

import dagger.internal.Provider;


public final class PSLNSDistributionAddCollectorInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public PSLNSDistributionAddCollectorInjectorFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PSLNSDistributionAddCollectorInjectorFactory(component.appComponent, component.self);
  }
}
