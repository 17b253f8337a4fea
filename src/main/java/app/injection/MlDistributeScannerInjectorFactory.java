/*
 * Produces a new MLDistributeScannerInjector for each MLDistributeScannerScreen, handing it the
 * AppComponent and ActivityComponent stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScannerScreen;
import injection.AppComponent;

public final class MlDistributeScannerInjectorFactory implements AndroidInjector.Factory<MLDistributeScannerScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public MlDistributeScannerInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<MLDistributeScannerScreen> create(MLDistributeScannerScreen instance) {
      // A null screen throws NullPointerException; the screen is otherwise unused, so every
      // injector depends only on the two components.
      Preconditions.checkNotNull(instance);
      return new MLDistributeScannerInjector(module, component);
    }
}
