/*
 * Supplies a fresh injector factory for the card verification success screen on every get() call,
 * built from the activity component's own parts.
 */
package app.injection;

import dagger.internal.Provider;


public final class BFCardVerificationSuccessFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public BFCardVerificationSuccessFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // The result is typed only as Object, so callers must cast it back to the factory type.
    return new BFCardVerificationSuccessScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
