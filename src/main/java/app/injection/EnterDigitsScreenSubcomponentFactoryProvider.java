/*
 * Creates a new EnterDigitsScreenSubcomponentFactory on every get from the activity component's
 * appComponent and self fields, exposed to callers only as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class EnterDigitsScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent component;

  public EnterDigitsScreenSubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new EnterDigitsScreenSubcomponentFactory(component.appComponent, component.self);
  }
}
