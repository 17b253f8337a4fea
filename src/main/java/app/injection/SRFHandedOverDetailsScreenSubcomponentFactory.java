package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;

/**
 * Builds injectors for the handed-over details screen. Each create call returns a separate
 * injector.
 */
public final class SRFHandedOverDetailsScreenSubcomponentFactory
    implements AndroidInjector.Factory<SRFHandedOverDetailsScreen> {
  public final AppComponent component;

  public final ScreenComponent screenComponent;

  public SRFHandedOverDetailsScreenSubcomponentFactory(AppComponent component,
      ScreenComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<SRFHandedOverDetailsScreen> create(
      SRFHandedOverDetailsScreen instance) {
    // Null fails fast. The injector is built from the stored components, not from the screen.
    Objects.requireNonNull(instance);
    return new SRFHandedOverDetailsScreenInjector(component, screenComponent);
  }
}
