/*
 * Creates the injector for a CheckBeneficiaryScreen. create() rejects a null or wrongly typed
 * argument, then builds the injector from the stored app and activity components rather than from
 * the screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import injection.AppComponent;

public final class CheckBeneficiaryInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public CheckBeneficiaryInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((CheckBeneficiaryScreen) arg0).getClass();
    // Nothing is cached, so every create() call returns a fresh injector.
    return new CheckBeneficiaryScreenInjector(appComponent, activityComponent);
  }
}
