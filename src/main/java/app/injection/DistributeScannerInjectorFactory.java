/*
 * Turns the stored AppComponent and ActivityComponent into a new DistributeScannerInjector on each
 * create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen;
import injection.AppComponent;

public final class DistributeScannerInjectorFactory implements AndroidInjector.Factory<DistributeScannerScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public DistributeScannerInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<DistributeScannerScreen> create(DistributeScannerScreen instance) {
      // Null screens throw NullPointerException here; the screen is checked but not handed to the
      // injector, which depends only on the components.
      Preconditions.checkNotNull(instance);
      return new DistributeScannerInjector(module, component);
    }
}
