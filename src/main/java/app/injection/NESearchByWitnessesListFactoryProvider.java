/*
 * Returns a fresh NESearchByWitnessesListScreenSubcomponentFactory on each get(), built from the
 * activity component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class NESearchByWitnessesListFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public NESearchByWitnessesListFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // The result is a plain Object and must be cast by the caller.
    return new NESearchByWitnessesListScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
