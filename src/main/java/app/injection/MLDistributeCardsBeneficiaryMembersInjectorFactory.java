/*
 * Checks that the seed is a non-null MLDistributeCardsBeneficiaryScreen and returns a new
 * MlDistributeCardsBeneficiaryInjector over the stored app and parent components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeCardsBeneficiaryScreen;
import injection.AppComponent;

public final class MLDistributeCardsBeneficiaryMembersInjectorFactory implements
    AndroidInjector.Factory {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public MLDistributeCardsBeneficiaryMembersInjectorFactory(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast throws ClassCastException for other types, and getClass() throws
    // NullPointerException on a null seed.
    MLDistributeCardsBeneficiaryScreen instance = (MLDistributeCardsBeneficiaryScreen) seedInstance;
    instance.getClass();
    // A fresh injector is made on every create() call.
    return new MlDistributeCardsBeneficiaryInjector(componentImpl, parentComponent);
  }
}
