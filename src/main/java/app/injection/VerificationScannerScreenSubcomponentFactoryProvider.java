/*
 * Each get() constructs a new VerificationScannerScreenSubcomponentFactory from the activity
 * component's appComponent and self fields and returns it as Object; no instance is cached between
 * calls.
 */
package app.injection;

import dagger.internal.Provider;


public final class VerificationScannerScreenSubcomponentFactoryProvider implements Provider<Object> {

  public final ActivityComponent activityComponent;

  public VerificationScannerScreenSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new VerificationScannerScreenSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
