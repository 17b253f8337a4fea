/*
 * Returns a new NGDistributeScannerScreenInjector from the held app and activity components on
 * each create. This factory is itself produced by
 * NGDistributeScannerScreenSubcomponentFactoryProvider, which supplies those two components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScannerScreen;
import injection.AppComponent;

public final class NGDistributeScannerScreenSubcomponentFactory
    implements AndroidInjector.Factory<NGDistributeScannerScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public NGDistributeScannerScreenSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<NGDistributeScannerScreen> create(NGDistributeScannerScreen instance) {
    // A null screen fails here with NullPointerException.
    Objects.requireNonNull(instance);
    return new NGDistributeScannerScreenInjector(component, screenComponent);
  }
}
