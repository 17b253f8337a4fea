/*
 * Builds a new ETRationDistributionVerifyMethodInjectorFactory on every get from the activity
 * component's appComponent and self fields, with no caching. Each call yields a separate factory
 * bound to the same components.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class ETRationDistributionVerifyMethodInjectorFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public ETRationDistributionVerifyMethodInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new ETRationDistributionVerifyMethodInjectorFactory(appComponent, screenComponent.self);
  }
}
