/*
 * Supplies, on each get, a new CD modify-ID screen injector factory built from the activity
 * component's app component and its self reference.
 */
package app.injection;

import dagger.internal.Provider;


public final class CDModifyIdScreenFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public CDModifyIdScreenFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new CDModifyIdScreenSubcomponentFactory(subcomponent.appComponent, subcomponent.self);
  }
}
