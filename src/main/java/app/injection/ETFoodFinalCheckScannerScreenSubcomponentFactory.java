/*
 * Turns an ETFoodFinalCheckScannerScreen into an injector: the factory holds both components from
 * construction, and each create() builds a new ETFoodFinalCheckScannerScreenInjector from them
 * without reading the screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;
import injection.AppComponent;

public final class ETFoodFinalCheckScannerScreenSubcomponentFactory
    implements AndroidInjector.Factory<ETFoodFinalCheckScannerScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public ETFoodFinalCheckScannerScreenSubcomponentFactory(
      AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<ETFoodFinalCheckScannerScreen> create(
      ETFoodFinalCheckScannerScreen instance) {
    // A null screen throws NullPointerException; this check is the only use of the argument.
    Objects.requireNonNull(instance);

    return new ETFoodFinalCheckScannerScreenInjector(main, component);
  }
}
