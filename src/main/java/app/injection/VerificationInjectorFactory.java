/*
 * Builds the injector for a VerificationScreen. The argument is type-checked and then ignored, and
 * the VerificationScreenInjector is built from the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.verificationflow.VerificationScreen;
import injection.AppComponent;

public final class VerificationInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public VerificationInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((VerificationScreen) arg0).getClass();
    // Each call gives a separate injector.
    return new VerificationScreenInjector(appComponent, activityComponent);
  }
}
