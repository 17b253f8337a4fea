/*
 * Supplies a new MeshNoDevicesFoundInjectorFactory on each get() call, built from the activity
 * component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class MeshNoDevicesFoundInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public MeshNoDevicesFoundInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new MeshNoDevicesFoundInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
