/*
 * Each get() returns a new ZWAddEditIdScreenSubcomponentFactory, built from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class ZWAddEditIdFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ZWAddEditIdFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Returned as Object for the caller to cast.
    return new ZWAddEditIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
