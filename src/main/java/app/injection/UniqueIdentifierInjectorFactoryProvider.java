/*
 * Supplies a new UniqueIdentifierInjectorFactory on every get, built from the stored activity
 * component's appComponent and self fields with no caching.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class UniqueIdentifierInjectorFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public UniqueIdentifierInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new UniqueIdentifierInjectorFactory(appComponent, screenComponent.self);
  }
}
