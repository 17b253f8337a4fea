/*
 * Creates an MZScopecardsDistributeScannerInjector for each MZScopecardsDistributeScannerScreen
 * from the AppComponent and ActivityComponent saved at construction; no injector is reused between
 * calls.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import injection.AppComponent;

public final class MzScopecardsScannerInjectorFactory implements AndroidInjector.Factory<MZScopecardsDistributeScannerScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public MzScopecardsScannerInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<MZScopecardsDistributeScannerScreen> create(MZScopecardsDistributeScannerScreen instance) {
      // Throws NullPointerException for a null screen; a valid screen is checked only and never
      // passed to the injector.
      Preconditions.checkNotNull(instance);
      return new MZScopecardsDistributeScannerInjector(module, component);
    }
}
