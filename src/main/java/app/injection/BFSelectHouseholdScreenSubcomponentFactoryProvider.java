/*
 * Supplies a new BFSelectHouseholdScreenSubcomponentFactory on every get, built from the activity
 * component's appComponent and self fields. Nothing is cached, so a caller that wants one instance
 * must keep the result.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class BFSelectHouseholdScreenSubcomponentFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public BFSelectHouseholdScreenSubcomponentFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new BFSelectHouseholdScreenSubcomponentFactory(appComponent, screenComponent.self);
  }
}
