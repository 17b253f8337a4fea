/*
 * Creates a new RedemptionScreenInjector for each RedemptionScreen from the two components stored
 * at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.redemption.RedemptionScreen;
import injection.AppComponent;

public final class RedemptionScreenSubcomponentFactory
    implements AndroidInjector.Factory<RedemptionScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public RedemptionScreenSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<RedemptionScreen> create(
      RedemptionScreen instance) {
    // A null screen fails with NullPointerException; otherwise this method does not use the
    // screen.
    Objects.requireNonNull(instance);

    return new RedemptionScreenInjector(main, component);
  }
}
