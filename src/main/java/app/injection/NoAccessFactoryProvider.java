/*
 * Each get() returns a new NoAccessSubcomponentFactory, built from the activity component's app
 * component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class NoAccessFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public NoAccessFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Returned as Object; callers cast it.
    return new NoAccessSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
