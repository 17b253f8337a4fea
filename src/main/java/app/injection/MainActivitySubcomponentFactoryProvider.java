package app.injection;

import dagger.internal.Provider;
import injection.AppComponent;


/**
 * Each get() builds a new factory from appComponent.appComponent. Nothing is cached.
 */
public final class MainActivitySubcomponentFactoryProvider implements Provider<Object> {

  public final AppComponent appComponent;

  public MainActivitySubcomponentFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new MainActivitySubcomponentFactory(appComponent.appComponent);
  }
}
