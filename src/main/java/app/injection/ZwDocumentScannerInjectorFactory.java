/*
 * Creates a new ZWDocumentScannerInjector for each ZWDocumentScannerScreen, handing over the
 * AppComponent and ActivityComponent stored when this factory was built.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner.ZWDocumentScannerScreen;
import injection.AppComponent;

public final class ZwDocumentScannerInjectorFactory implements AndroidInjector.Factory<ZWDocumentScannerScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public ZwDocumentScannerInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<ZWDocumentScannerScreen> create(ZWDocumentScannerScreen instance) {
      // Throws NullPointerException for a null screen; the screen itself is not passed to the
      // injector.
      Preconditions.checkNotNull(instance);
      return new ZWDocumentScannerInjector(module, component);
    }
}
