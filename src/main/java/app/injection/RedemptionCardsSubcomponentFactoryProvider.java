/*
 * Supplies a new RedemptionCardsSubcomponentFactory on every get() call, built from the activity
 * component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class RedemptionCardsSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public RedemptionCardsSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new RedemptionCardsSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
