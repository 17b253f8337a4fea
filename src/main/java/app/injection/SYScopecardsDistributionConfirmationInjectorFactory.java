/*
 * Builds the injector for an SYScopecardsDistributionConfirmationScreen. create() verifies the
 * argument's type, then passes both stored components, not the screen, to a new
 * SYScopecardsDistributionConfirmationScreenInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionConfirmationScreen;
import injection.AppComponent;

public final class SYScopecardsDistributionConfirmationInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public SYScopecardsDistributionConfirmationInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((SYScopecardsDistributionConfirmationScreen) arg0).getClass();
    // Every call yields a separate injector; this factory keeps no other state.
    return new SYScopecardsDistributionConfirmationScreenInjector(appComponent, activityComponent);
  }
}
