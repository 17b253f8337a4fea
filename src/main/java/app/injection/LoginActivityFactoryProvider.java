package app.injection;

import di.DelegateProvider;

public final class LoginActivityFactoryProvider implements DelegateProvider<Object> {
  public final AppComponent appComponent;

  public LoginActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    // Needs only the app component, so no activity component is involved here.
    return new LoginActivitySubcomponentFactory(appComponent.self);
  }
}
