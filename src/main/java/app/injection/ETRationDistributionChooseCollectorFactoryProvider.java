/*
 * Creates, on every get(), a new ETRationDistributionChooseCollectorMembersInjectorFactory from
 * the activity component's app component and its self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class ETRationDistributionChooseCollectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public ETRationDistributionChooseCollectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // No caching: each call gives a distinct factory.
    return new ETRationDistributionChooseCollectorMembersInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
