package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;

/**
 * Builds injectors for the final-check collector dialog. Both components are kept so each create
 * call can construct one.
 */
public final class ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory
    implements AndroidInjector.Factory<ETFoodFinalCheckChooseCollectorDialog> {
  public final AppComponent component;

  public final ScreenComponent screenComponent;

  public ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory(AppComponent component,
      ScreenComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public AndroidInjector<ETFoodFinalCheckChooseCollectorDialog> create(
      ETFoodFinalCheckChooseCollectorDialog instance) {
    // A null dialog throws NullPointerException. The dialog is not passed on, and every call
    // returns a new injector.
    Objects.requireNonNull(instance);
    return new ETFoodFinalCheckChooseCollectorDialogInjector(component, screenComponent);
  }
}
