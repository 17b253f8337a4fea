/*
 * Returns a new SelectHouseholdIdScreenSubcomponentFactory on each get(), built from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class SelectHouseholdIdFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public SelectHouseholdIdFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Typed as Object, so the caller must cast it.
    return new SelectHouseholdIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
