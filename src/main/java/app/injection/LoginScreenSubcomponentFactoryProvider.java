package app.injection;

import dagger.internal.Provider;

public final class LoginScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final LoginComponent component;

  public LoginScreenSubcomponentFactoryProvider(LoginComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Unlike the activity-level factories, this reads from LoginComponent, using its
    // loginComponent field.
    return new LoginScreenSubcomponentFactory(component.appComponent, component.loginComponent);
  }
}
