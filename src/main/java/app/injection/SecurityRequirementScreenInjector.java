/*
 * Injects the security requirement screen with only the activity injector taken from the held
 * subcomponent. It builds no view-model factory, and its constructor takes no application
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen;
import injection.AppComponent;

public final class SecurityRequirementScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public SecurityRequirementScreenInjector(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final void inject(Object instance) {
    SecurityRequirementScreen target = (SecurityRequirementScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
  }
}
