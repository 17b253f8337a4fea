/*
 * Validates an ETRationDistributionChooseCollectorDialog seed and returns a
 * ChooseCollectorDialogInjector built from the stored app and parent components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import injection.AppComponent;

public final class ETRationDistributionChooseCollectorMembersInjectorFactory implements
    AndroidInjector.Factory {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public ETRationDistributionChooseCollectorMembersInjectorFactory(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast throws ClassCastException for any other type, and getClass() throws
    // NullPointerException on null, so a bad seed never reaches the injector constructor.
    ETRationDistributionChooseCollectorDialog instance = (ETRationDistributionChooseCollectorDialog) seedInstance;
    instance.getClass();
    // The components are passed in the order this factory received them: app component first, then
    // parent.
    return new ChooseCollectorDialogInjector(componentImpl, parentComponent);
  }
}
