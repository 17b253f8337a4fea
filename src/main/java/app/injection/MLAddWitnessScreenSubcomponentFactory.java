package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLAddWitnessScreen;

/**
 * Keeps both components so each create call can build a new witness injector.
 */
public final class MLAddWitnessScreenSubcomponentFactory
    implements AndroidInjector.Factory<MLAddWitnessScreen> {
  public final AppComponent component;

  public final ScreenComponent screenComponent;

  public MLAddWitnessScreenSubcomponentFactory(AppComponent component,
      ScreenComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<MLAddWitnessScreen> create(
      MLAddWitnessScreen instance) {
    // Rejects a null screen. The injector is built from the stored components only.
    Objects.requireNonNull(instance);
    return new MLAddWitnessScreenInjector(component, screenComponent);
  }
}
