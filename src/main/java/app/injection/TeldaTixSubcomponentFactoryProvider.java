/*
 * Each get returns a new TeldaTixSubcomponentFactory over the activity component's appComponent
 * and self fields. No instance is reused between calls.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class TeldaTixSubcomponentFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public TeldaTixSubcomponentFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new TeldaTixSubcomponentFactory(appComponent, screenComponent.self);
  }
}
