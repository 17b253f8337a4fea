/*
 * Creates PSFoodDistributionNewBeneficiaryInjector instances for
 * PSFoodDistributionNewBeneficiaryScreen, passing on the AppComponent and ActivityComponent given
 * at construction; every create call yields a distinct injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen;
import injection.AppComponent;

public final class PsFoodDistributionInjectorFactory implements AndroidInjector.Factory<PSFoodDistributionNewBeneficiaryScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public PsFoodDistributionInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<PSFoodDistributionNewBeneficiaryScreen> create(PSFoodDistributionNewBeneficiaryScreen instance) {
      // A null screen throws NullPointerException here; a non-null screen is checked only and
      // plays no part in building the injector.
      Preconditions.checkNotNull(instance);
      return new PSFoodDistributionNewBeneficiaryInjector(module, component);
    }
}
