/*
 * Hands out a new TDModifyIdScreenSubcomponentFactory for each get. It uses the held activity
 * component's appComponent and self fields as they are at that moment.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class TDModifyIdScreenSubcomponentFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public TDModifyIdScreenSubcomponentFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new TDModifyIdScreenSubcomponentFactory(appComponent, screenComponent.self);
  }
}
