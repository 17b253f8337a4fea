/*
 * Builds one PSFoodDistributionByPersonalIdScreenInjector per create() call from the application
 * and activity components kept since construction; the screen passed in is only checked for null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen;
import injection.AppComponent;

public final class PSFoodDistributionByPersonalIdScreenSubcomponentFactory
    implements AndroidInjector.Factory<PSFoodDistributionByPersonalIdScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public PSFoodDistributionByPersonalIdScreenSubcomponentFactory(
      AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<PSFoodDistributionByPersonalIdScreen> create(
      PSFoodDistributionByPersonalIdScreen instance) {
    // Objects.requireNonNull throws NullPointerException on a null screen, so no injector is
    // returned for it.
    Objects.requireNonNull(instance);

    return new PSFoodDistributionByPersonalIdScreenInjector(main, component);
  }
}
