/*
 * Creates an SRFCardsHeldDetailsScreenInjector once the argument is confirmed to be an
 * SRFCardsHeldDetailsScreen. The constructor accepts an AppComponent but does not keep it; only
 * the activity component is stored and passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen;
import injection.AppComponent;

public final class SRFCardsHeldDetailsInjectorFactory implements AndroidInjector.Factory {
  public final ActivityComponent activityComponent;

  public SRFCardsHeldDetailsInjectorFactory(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((SRFCardsHeldDetailsScreen) arg0).getClass();
    // Each call returns a new injector.
    return new SRFCardsHeldDetailsScreenInjector(activityComponent);
  }
}
