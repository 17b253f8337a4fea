/*
 * Returns, on every get, a new login activity subcomponent factory built from the held
 * AppComponent's own appComponent field.
 */
package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


public final class LoginActivityFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public LoginActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new LoginActivitySubcomponentFactory(appComponent.appComponent);
  }
}
