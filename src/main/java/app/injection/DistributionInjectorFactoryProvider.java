/*
 * Returns a fresh DistributionInjectorFactory on every get, constructed from the activity
 * component's appComponent and self fields. The result is typed Object, so callers must cast it.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class DistributionInjectorFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public DistributionInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new DistributionInjectorFactory(appComponent, screenComponent.self);
  }
}
