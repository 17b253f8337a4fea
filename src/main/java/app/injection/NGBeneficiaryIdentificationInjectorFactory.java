/*
 * Builds the injector for an NGBeneficiaryIdentificationScreen. The argument is type-checked and
 * then dropped; the new NGBeneficiaryIdentificationScreenInjector receives only the stored app and
 * activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGBeneficiaryIdentificationScreen;
import injection.AppComponent;

public final class NGBeneficiaryIdentificationInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public NGBeneficiaryIdentificationInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((NGBeneficiaryIdentificationScreen) arg0).getClass();
    // Each call constructs its own injector.
    return new NGBeneficiaryIdentificationScreenInjector(appComponent, activityComponent);
  }
}
