package app.injection;

import di.InstanceProvider;

public final class ETRationDistributionVerifyMethodInjectorFactoryProvider
  implements InstanceProvider<Object> {
  public final ActivityComponent screenComponent;
  
  public ETRationDistributionVerifyMethodInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    // Builds a new factory every call. The app component is taken from the screen component, never
    // passed separately.
    AppComponent appComponent = screenComponent.appComponent;
    return new ETRationDistributionVerifyMethodInjectorFactory(appComponent, screenComponent.self);
  }
}
