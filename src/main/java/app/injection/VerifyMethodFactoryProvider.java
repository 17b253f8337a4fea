package app.injection;

import dagger.internal.Provider;


public final class VerifyMethodFactoryProvider implements Provider<Object> {
  public final ActivityComponent subcomponent;

  public VerifyMethodFactoryProvider(ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Each call returns a new factory over the activity component's current fields.
    return new VerifyMethodInjectorFactory(subcomponent.appComponent, subcomponent.self);
  }
}
