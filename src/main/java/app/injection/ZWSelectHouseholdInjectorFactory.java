/*
 * Creates the injector for a ZWSelectHouseholdScreen. create() confirms the argument's type, then
 * passes only the two components captured at construction to a new
 * ZWSelectHouseholdScreenInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold.ZWSelectHouseholdScreen;
import injection.AppComponent;

public final class ZWSelectHouseholdInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ZWSelectHouseholdInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final AndroidInjector create(Object arg0) {
    // Fails on a null or mistyped instance.
    ((ZWSelectHouseholdScreen) arg0).getClass();
    // Nothing is cached, so every create() call returns a fresh injector.
    return new ZWSelectHouseholdScreenInjector(appComponent, activityComponent);
  }
}
