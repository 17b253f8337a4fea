/*
 * Each get() returns a new CDDistributeScannerInjectorFactory built from the activity component's
 * appComponent and self fields; nothing is cached, and callers receive it typed as Object.
 */
package app.injection;

import dagger.internal.Provider;


public final class CDDistributeScannerInjectorFactoryProvider implements Provider<Object> {

  public final ActivityComponent activityComponent;

  public CDDistributeScannerInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new CDDistributeScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
