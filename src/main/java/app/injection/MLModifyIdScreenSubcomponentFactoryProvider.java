/*
 * Each get() returns a new MLModifyIdScreenSubcomponentFactory built from the activity component's
 * appComponent and self fields; results are typed Object and never cached.
 */
package app.injection;

import dagger.internal.Provider;


public final class MLModifyIdScreenSubcomponentFactoryProvider implements Provider<Object> {

  public final ActivityComponent activityComponent;

  public MLModifyIdScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new MLModifyIdScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
