/*
 * Builds injectors for ETFoodFinalCheckChooseCollectorDialog. The app and activity components
 * given to the constructor are kept and passed unchanged to a new
 * ETFoodFinalCheckChooseCollectorDialogInjector on every create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;
import injection.AppComponent;

public final class ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory
    implements AndroidInjector.Factory<ETFoodFinalCheckChooseCollectorDialog> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<ETFoodFinalCheckChooseCollectorDialog> create(
      ETFoodFinalCheckChooseCollectorDialog instance) {
    // A null dialog stops creation here with NullPointerException; a non-null one is checked and
    // then dropped, because the injector does not take it.
    Objects.requireNonNull(instance);
    return new ETFoodFinalCheckChooseCollectorDialogInjector(component, screenComponent);
  }
}
