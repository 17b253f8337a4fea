/*
 * Returns a new MZSimCardsSearchByCollectorMembersInjectorFactory on each get(), built from the
 * activity component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class MZSimCardsSearchByCollectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public MZSimCardsSearchByCollectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Returned as Object, so callers cast it back.
    return new MZSimCardsSearchByCollectorMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
