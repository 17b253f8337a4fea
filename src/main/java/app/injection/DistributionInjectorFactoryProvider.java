package app.injection;

import di.InstanceProvider;

public final class DistributionInjectorFactoryProvider
  implements InstanceProvider<Object> {
  public final ActivityComponent screenComponent;
  
  public DistributionInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    // Each call builds a new factory and nothing is cached, so callers needing one instance must
    // keep it.
    AppComponent appComponent = screenComponent.appComponent;
    return new DistributionInjectorFactory(appComponent, screenComponent.self);
  }
}
