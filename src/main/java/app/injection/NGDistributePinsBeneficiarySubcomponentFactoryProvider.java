/*
 * Produces a new NGDistributePinsBeneficiarySubcomponentFactory on each get from the activity
 * component's appComponent and self fields. The return type is Object, so callers must cast the
 * result to use it.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class NGDistributePinsBeneficiarySubcomponentFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public NGDistributePinsBeneficiarySubcomponentFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new NGDistributePinsBeneficiarySubcomponentFactory(appComponent, screenComponent.self);
  }
}
