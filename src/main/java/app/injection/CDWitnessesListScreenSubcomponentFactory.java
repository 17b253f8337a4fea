package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;

/**
 * Builds a new witnesses-list injector on each create call from the two stored components.
 */
public final class CDWitnessesListScreenSubcomponentFactory
    implements AndroidInjector.Factory<CDWitnessesListScreen> {
  public final AppComponent component;

  public final ScreenComponent screenComponent;

  public CDWitnessesListScreenSubcomponentFactory(AppComponent component,
      ScreenComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<CDWitnessesListScreen> create(
      CDWitnessesListScreen instance) {
    // Rejects null. The returned injector is independent of the screen passed in.
    Objects.requireNonNull(instance);
    return new CDWitnessesListScreenInjector(component, screenComponent);
  }
}
