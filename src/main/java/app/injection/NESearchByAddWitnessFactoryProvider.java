/*
 * Supplies a new NESearchByAddWitnessScreenInjectorFactory on every get(), made from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class NESearchByAddWitnessFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public NESearchByAddWitnessFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Nothing is reused across calls.
    return new NESearchByAddWitnessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
