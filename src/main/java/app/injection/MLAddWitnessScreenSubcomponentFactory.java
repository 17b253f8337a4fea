/*
 * Holds the app and activity components. For each non-null MLAddWitnessScreen passed to create, it
 * returns a new MLAddWitnessScreenInjector over them.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLAddWitnessScreen;
import injection.AppComponent;

public final class MLAddWitnessScreenSubcomponentFactory
    implements AndroidInjector.Factory<MLAddWitnessScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public MLAddWitnessScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<MLAddWitnessScreen> create(
      MLAddWitnessScreen instance) {
    // A null screen throws NullPointerException; the screen is not handed to the injector.
    Objects.requireNonNull(instance);
    return new MLAddWitnessScreenInjector(component, screenComponent);
  }
}
