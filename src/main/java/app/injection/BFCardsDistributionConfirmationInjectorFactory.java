/*
 * Builds the members injector for a BFCardsDistributionConfirmationScreen. create() first checks
 * the argument's type, then passes both stored components to a new
 * BFCardsDistributionConfirmationScreenInjector; the screen instance itself is not passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationScreen;
import injection.AppComponent;

public final class BFCardsDistributionConfirmationInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public BFCardsDistributionConfirmationInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((BFCardsDistributionConfirmationScreen) arg0).getClass();
    // A new injector is made on every call; this factory caches nothing.
    return new BFCardsDistributionConfirmationScreenInjector(appComponent, activityComponent);
  }
}
