/*
 * Supplies a new ZWCardVerificationSuccessScreenInjectorFactory on each get() call, built from the
 * held activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class ZWCardVerificationSuccessScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ZWCardVerificationSuccessScreenInjectorFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new ZWCardVerificationSuccessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
