package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new verify-method injector factory on each get: kind 0 serves the ZW
 * verify-method screen, kind 1 the BF one.
 */
public final class VerifyMethodFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;
  public final int kind;

  public VerifyMethodFactoryProvider(ActivityComponent activityComponent, int kind) {
    this.subcomponent = activityComponent;
    this.kind = kind;
  }

  @Override
  public final Object get() {
    // Each call returns a new factory over the activity component's current fields.
    if (kind == 1) {
      return new VerifyMethodScreenInjectorFactory(subcomponent.appComponent, subcomponent.self);
    }
    return new VerifyMethodInjectorFactory(subcomponent.appComponent, subcomponent.self);
  }
}
