/*
 * Hands out an injector for AddReturnScannerScreen built from the two components it holds. The
 * screen passed to create is only null-checked and not stored, so every call yields a fresh
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnScannerScreen;
import injection.AppComponent;

public final class AddReturnScannerScreenSubcomponentFactory
    implements AndroidInjector.Factory<AddReturnScannerScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public AddReturnScannerScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<AddReturnScannerScreen> create(
      AddReturnScannerScreen instance) {
    // Throws NullPointerException for a null screen before any wiring happens.
    Objects.requireNonNull(instance);
    return new AddReturnScannerScreenInjector(component, screenComponent);
  }
}
