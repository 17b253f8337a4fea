/*
 * Hands out NSPinsDistributionScannerScreen injectors: create verifies the screen is non-null and
 * returns a new NSPinsScannerScreenInjector built from the application and activity components
 * captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen;
import injection.AppComponent;

public final class NSPinsDistributionScannerScreenSubcomponentFactory implements
        AndroidInjector.Factory<NSPinsDistributionScannerScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public NSPinsDistributionScannerScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<NSPinsDistributionScannerScreen> create(NSPinsDistributionScannerScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // Nothing is reused between calls; each builds its own injector.
        return new NSPinsScannerScreenInjector(module, component);
    }
}
