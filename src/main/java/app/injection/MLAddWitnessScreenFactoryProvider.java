/*
 * Supplies, on each get, a new ML add-witness screen injector factory built from the activity
 * component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class MLAddWitnessScreenFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public MLAddWitnessScreenFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MLAddWitnessScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);
  }
}
