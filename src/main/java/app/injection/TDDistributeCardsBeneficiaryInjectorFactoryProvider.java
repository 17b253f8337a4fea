/*
 * Returns a new TDDistributeCardsBeneficiaryInjectorFactory for each get, from the appComponent
 * and self of the held subcomponent at call time.
 */
package app.injection;

import dagger.internal.Provider;

public final class TDDistributeCardsBeneficiaryInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public TDDistributeCardsBeneficiaryInjectorFactoryProvider(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final Object get() {
    return new TDDistributeCardsBeneficiaryInjectorFactory(subcomponent.appComponent, subcomponent.self);  }
}
