/*
 * Returns a new EtRationConfirmationInjectorFactory on each get(), built from the activity
 * component's app component and self field.
 */
package app.injection;

import dagger.internal.Provider;


public final class EtRationConfirmationFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public EtRationConfirmationFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Typed as Object, so the caller must cast the result.
    return new EtRationConfirmationInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
