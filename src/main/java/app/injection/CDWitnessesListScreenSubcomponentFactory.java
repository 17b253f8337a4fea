/*
 * Creates a CDWitnessesListScreenInjector from the app and activity components it holds. create
 * only checks the screen for null and builds a new injector on every call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;
import injection.AppComponent;

public final class CDWitnessesListScreenSubcomponentFactory
    implements AndroidInjector.Factory<CDWitnessesListScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public CDWitnessesListScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<CDWitnessesListScreen> create(
      CDWitnessesListScreen instance) {
    // Rejects a null screen with NullPointerException before the injector is constructed.
    Objects.requireNonNull(instance);
    return new CDWitnessesListScreenInjector(component, screenComponent);
  }
}
