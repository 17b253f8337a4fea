/*
 * Creates a FoodScannerScreenInjector for a TDFoodDistributionScannerScreen from the app and
 * activity components stored at construction.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScannerScreen;
import injection.AppComponent;

public final class FoodScannerScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public FoodScannerScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException before an
    // injector is built.
    var arg = (TDFoodDistributionScannerScreen) instance;
    // Each created injector builds its own CardsTeldaTixProvider, so providers are not
    // shared across created injectors.
    return new FoodScannerScreenInjector(appComponent, screenComponent);
  }
}
