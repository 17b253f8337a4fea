/*
 * Supplies a new CDDistributeCardsBeneficiaryScreenSubcomponentFactory on each get() call, built
 * from the held activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class CDDistributeCardsBeneficiaryScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public CDDistributeCardsBeneficiaryScreenSubcomponentFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new CDDistributeCardsBeneficiaryScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
