/*
 * Creates ETRationDistributionConfirmationInjector instances for
 * ETRationDistributionConfirmationScreen, passing on the two components kept from construction;
 * nothing is cached, so every create call yields a new injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import injection.AppComponent;

public final class EtRationConfirmationInjectorFactory implements AndroidInjector.Factory<ETRationDistributionConfirmationScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public EtRationConfirmationInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<ETRationDistributionConfirmationScreen> create(ETRationDistributionConfirmationScreen instance) {
      // Rejects a null screen with NullPointerException before any injector is built; the screen
      // is not otherwise used.
      Preconditions.checkNotNull(instance);
      return new ETRationDistributionConfirmationInjector(module, component);
    }
}
