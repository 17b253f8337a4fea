/*
 * Creates MZModifyPhoneNumberScannerScreenInjector instances from a fixed pair of app and activity
 * components. Each create call null-checks the screen and returns a new injector, so injectors are
 * not reused between screens.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScannerScreen;
import injection.AppComponent;

public final class MZModifyPhoneNumberScannerScreenSubcomponentFactory
    implements AndroidInjector.Factory<MZModifyPhoneNumberScannerScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public MZModifyPhoneNumberScannerScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<MZModifyPhoneNumberScannerScreen> create(
      MZModifyPhoneNumberScannerScreen instance) {
    // A null screen throws NullPointerException; otherwise the argument plays no further part.
    Objects.requireNonNull(instance);
    return new MZModifyPhoneNumberScannerScreenInjector(component, screenComponent);
  }
}
