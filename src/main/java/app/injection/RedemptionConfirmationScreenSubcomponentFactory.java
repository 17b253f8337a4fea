/*
 * Builds RedemptionConfirmationScreenInjector objects from the app and activity components stored
 * at construction. create null-checks the screen and returns a fresh injector on each call; only
 * the components are shared.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.redemption.RedemptionConfirmationScreen;
import injection.AppComponent;

public final class RedemptionConfirmationScreenSubcomponentFactory
    implements AndroidInjector.Factory<RedemptionConfirmationScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public RedemptionConfirmationScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<RedemptionConfirmationScreen> create(
      RedemptionConfirmationScreen instance) {
    // A null screen stops creation with NullPointerException.
    Objects.requireNonNull(instance);
    return new RedemptionConfirmationScreenInjector(component, screenComponent);
  }
}
