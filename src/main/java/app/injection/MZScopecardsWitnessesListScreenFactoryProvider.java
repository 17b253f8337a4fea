/*
 * Supplies, on each get, a new MZ scope-cards witnesses-list screen injector factory built from
 * the activity component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZScopecardsWitnessesListScreenFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public MZScopecardsWitnessesListScreenFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MZScopecardsWitnessesListScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);
  }
}
