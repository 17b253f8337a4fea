/*
 * Creates SRFHandedOverDetailsScreenInjector instances over the two components kept since
 * construction. Every create call checks the screen for null and returns a new injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import injection.AppComponent;

public final class SRFHandedOverDetailsScreenSubcomponentFactory
    implements AndroidInjector.Factory<SRFHandedOverDetailsScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public SRFHandedOverDetailsScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<SRFHandedOverDetailsScreen> create(
      SRFHandedOverDetailsScreen instance) {
    // A null screen throws NullPointerException; otherwise the argument is not used further.
    Objects.requireNonNull(instance);
    return new SRFHandedOverDetailsScreenInjector(component, screenComponent);
  }
}
