/*
 * Each get() builds a new SYScopecardsDistributionConfirmationInjectorFactory from the activity
 * component's appComponent and self fields. Nothing is cached, and the factory is returned as
 * Object, so callers must cast it.
 */
package app.injection;

import dagger.internal.Provider;


public final class SYScopecardsDistributionConfirmationInjectorFactoryProvider implements Provider<Object> {

  public final ActivityComponent activityComponent;

  public SYScopecardsDistributionConfirmationInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new SYScopecardsDistributionConfirmationInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
