/*
 * Each get() builds a new MzSimCardsSearchByInjectorFactory from the activity component's app
 * component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class MzSimCardsSearchByFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public MzSimCardsSearchByFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Typed as Object, so the caller must cast it.
    return new MzSimCardsSearchByInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
