/*
 * Creates a new JoScannerInjector per create call from the two stored components, so each call
 * also builds a fresh SyncUseCaseFactory in that injector's constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOScannerScreen;
import injection.AppComponent;

public final class JoScannerInjectorFactory implements AndroidInjector.Factory<JOScannerScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public JoScannerInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<JOScannerScreen> create(JOScannerScreen instance) {
      // Throws NullPointerException on a null screen before any injector is built.
      Preconditions.checkNotNull(instance);
      return new JoScannerInjector(module, component);
    }
}
