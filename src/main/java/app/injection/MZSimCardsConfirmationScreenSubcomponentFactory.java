/*
 * Produces MZSimCardsConfirmationScreenInjector objects from the stored app and activity
 * components. create requires a non-null screen, then returns a new injector without passing the
 * screen to it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsConfirmationScreen;
import injection.AppComponent;

public final class MZSimCardsConfirmationScreenSubcomponentFactory
    implements AndroidInjector.Factory<MZSimCardsConfirmationScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public MZSimCardsConfirmationScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<MZSimCardsConfirmationScreen> create(
      MZSimCardsConfirmationScreen instance) {
    // Fails fast with NullPointerException on a null screen.
    Objects.requireNonNull(instance);
    return new MZSimCardsConfirmationScreenInjector(component, screenComponent);
  }
}
