/*
 * Returns a new BfCardScannerInjectorFactory on each get(), wired with the activity component's
 * app component and its self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class BfCardScannerFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public BfCardScannerFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // No instance is reused, so two calls give two distinct factories.
    return new BfCardScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
