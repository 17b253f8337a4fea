/*
 * Supplies, on each get, a new add-collector screen injector factory built from the activity
 * component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class AddCollectorScreenFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public AddCollectorScreenFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new AddCollectorScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);
  }
}
