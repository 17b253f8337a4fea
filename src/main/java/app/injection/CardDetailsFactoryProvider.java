/*
 * Hands out a new CardDetailsInjectorFactory on each get(), built from the activity component's
 * app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class CardDetailsFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public CardDetailsFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new CardDetailsInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
