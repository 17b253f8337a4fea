/*
 * Supplies, on each get, a new Jalsa RO initial injector factory from the activity component's app
 * component and self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class JalsaRoInitialFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public JalsaRoInitialFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new JalsaRoInitialInjectorFactory(subcomponent.appComponent, subcomponent.self);
  }
}
