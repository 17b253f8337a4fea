/*
 * Builds a new CDChooseBeneficiaryInjector per create call, passing on the stored AppComponent and
 * ActivityComponent; the screen argument decides nothing beyond the null check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen;
import injection.AppComponent;

public final class CdChooseBeneficiaryInjectorFactory implements AndroidInjector.Factory<CDChooseBeneficiaryScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public CdChooseBeneficiaryInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<CDChooseBeneficiaryScreen> create(CDChooseBeneficiaryScreen instance) {
      // Throws NullPointerException for a null screen, so no injector is made for it.
      Preconditions.checkNotNull(instance);
      return new CDChooseBeneficiaryInjector(module, component);
    }
}
