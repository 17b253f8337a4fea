/*
 * Creates injectors for BFCardScannerScreen; the AppComponent constructor argument is accepted but
 * not kept, since the injector is built from the ActivityComponent alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner.BFCardScannerScreen;
import injection.AppComponent;

public final class BfCardScannerInjectorFactory implements AndroidInjector.Factory<BFCardScannerScreen> {
    public final ActivityComponent component;

    public BfCardScannerInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.component = component;
    }

    @Override
    public AndroidInjector<BFCardScannerScreen> create(BFCardScannerScreen instance) {
      // Rejects a null screen with NullPointerException; the screen itself is not passed to the
      // injector.
      Preconditions.checkNotNull(instance);
      return new BFCardScannerInjector(component);
    }
}
