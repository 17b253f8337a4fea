/*
 * Supplies a new PinsDistributionScreenInjectorFactory on each get() call, built from the activity
 * component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class PinsDistributionScreenInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public PinsDistributionScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new PinsDistributionScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
