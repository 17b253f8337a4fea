/*
 * Checks that the seed is a non-null DistributePinsBeneficiaryScreen and returns a new
 * DistributePinsBeneficiaryMembersInjector over the stored app and parent components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import injection.AppComponent;

public final class DistributePinsBeneficiaryMembersInjectorFactory implements
    AndroidInjector.Factory {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public DistributePinsBeneficiaryMembersInjectorFactory(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast rejects other types with ClassCastException, and getClass() rejects null with
    // NullPointerException, before an injector is built.
    DistributePinsBeneficiaryScreen instance = (DistributePinsBeneficiaryScreen) seedInstance;
    instance.getClass();
    return new DistributePinsBeneficiaryMembersInjector(componentImpl, parentComponent);
  }
}
