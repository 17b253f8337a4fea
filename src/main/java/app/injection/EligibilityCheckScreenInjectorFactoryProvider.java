/*
 * Each get constructs a new EligibilityCheckScreenInjectorFactory from the activity component's
 * appComponent and self fields. The provider holds no state beyond that component.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class EligibilityCheckScreenInjectorFactoryProvider
  implements Provider<Object> {
  public final ActivityComponent screenComponent;
  
  public EligibilityCheckScreenInjectorFactoryProvider(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public Object get() {
    AppComponent appComponent = screenComponent.appComponent;
    return new EligibilityCheckScreenInjectorFactory(appComponent, screenComponent.self);
  }
}
