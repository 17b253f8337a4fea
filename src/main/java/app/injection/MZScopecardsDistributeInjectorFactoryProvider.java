/*
 * Every get returns a new MZScopecardsDistributeInjectorFactory built from the activity
 * component's appComponent and self fields. Those fields are read at call time rather than at
 * construction.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class MZScopecardsDistributeInjectorFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public MZScopecardsDistributeInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new MZScopecardsDistributeInjectorFactory(appComponent, screenComponent.self);
  }
}
