/*
 * Creates NEPersonalIdVerifyScannerScreenInjector instances. The constructor keeps only the
 * activity component, because that injector is built from it alone, and create requires a non-null
 * screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import injection.AppComponent;

public final class NEPersonalIdVerifyScannerScreenSubcomponentFactory
    implements AndroidInjector.Factory<NEPersonalIdVerifyScannerScreen> {
  public final ActivityComponent screenComponent;

  public NEPersonalIdVerifyScannerScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<NEPersonalIdVerifyScannerScreen> create(
      NEPersonalIdVerifyScannerScreen instance) {
    // A null screen throws NullPointerException; the screen is not passed on.
    Objects.requireNonNull(instance);
    return new NEPersonalIdVerifyScannerScreenInjector(screenComponent);
  }
}
