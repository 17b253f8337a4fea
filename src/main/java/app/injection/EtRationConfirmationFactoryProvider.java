package app.injection;

import di.DelegateProvider;

/**
 * Each get builds a new confirmation injector factory; nothing is stored.
 */
public final class EtRationConfirmationFactoryProvider implements DelegateProvider<Object> {
  public final ScreenComponent activityComponent;

  public EtRationConfirmationFactoryProvider(ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new EtRationConfirmationInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
