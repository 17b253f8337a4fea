/*
 * Supplies a new NECardsDistributionVerifyMethodScreenSubcomponentFactory on every get() call,
 * built from the held activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class NECardsDistributionVerifyMethodScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public NECardsDistributionVerifyMethodScreenSubcomponentFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new NECardsDistributionVerifyMethodScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
