/*
 * Creates an MLConfirmationScreenInjector for each MLConfirmationScreen, using the application and
 * activity components captured when the factory was constructed; the screen itself is only
 * null-checked.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLConfirmationScreen;
import injection.AppComponent;

public final class MLConfirmationScreenSubcomponentFactory
    implements AndroidInjector.Factory<MLConfirmationScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public MLConfirmationScreenSubcomponentFactory(AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<MLConfirmationScreen> create(
      MLConfirmationScreen instance) {
    // Null input ends here with NullPointerException, before any injector is created.
    Objects.requireNonNull(instance);

    return new MLConfirmationScreenInjector(main, component);
  }
}
