/*
 * Builds SecurityRequirementScreenInjector instances from the activity component alone, since that
 * injector takes nothing else. create requires a non-null screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen;
import injection.AppComponent;

public final class SecurityRequirementScreenSubcomponentFactory
    implements AndroidInjector.Factory<SecurityRequirementScreen> {
  public final ActivityComponent screenComponent;

  public SecurityRequirementScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<SecurityRequirementScreen> create(
      SecurityRequirementScreen instance) {
    // A null screen throws NullPointerException before the injector is built.
    Objects.requireNonNull(instance);
    return new SecurityRequirementScreenInjector(screenComponent);
  }
}
