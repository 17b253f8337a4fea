/*
 * Each create call produces a BFHouseholdScannerScreenInjector from the stored app and activity
 * components. The screen argument only has to be non-null and is not passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner.BFHouseholdScannerScreen;
import injection.AppComponent;

public final class BFHouseholdScannerScreenSubcomponentFactory
    implements AndroidInjector.Factory<BFHouseholdScannerScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public BFHouseholdScannerScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<BFHouseholdScannerScreen> create(
      BFHouseholdScannerScreen instance) {
    // A null screen fails here with NullPointerException, so no injector is built for it.
    Objects.requireNonNull(instance);
    return new BFHouseholdScannerScreenInjector(component, screenComponent);
  }
}
