/*
 * Creates a JOVerificationConfirmationInjector once the argument is confirmed to be a
 * JOVerificationConfirmationScreen. Only the two stored components are passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationConfirmationScreen;
import injection.AppComponent;

public final class JOVerificationConfirmationInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public JOVerificationConfirmationInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((JOVerificationConfirmationScreen) arg0).getClass();
    // The injector builds its SyncUseCaseFactory in its constructor, so each create() call yields
    // a separate use case factory.
    return new JOVerificationConfirmationInjector(appComponent, activityComponent);
  }
}
