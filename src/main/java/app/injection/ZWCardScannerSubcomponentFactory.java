/*
 * Factory for ZWCardScannerScreen injectors. create null-checks the screen and returns a new
 * ZWCardScannerScreenInjector built from the activity component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner.ZWCardScannerScreen;
import injection.AppComponent;

public final class ZWCardScannerSubcomponentFactory implements AndroidInjector.Factory<ZWCardScannerScreen> {
    public final ActivityComponent component;

    /**
     * The AppComponent argument is accepted but not kept, because the injector needs only the
     * activity component.
     */
    public ZWCardScannerSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<ZWCardScannerScreen> create(ZWCardScannerScreen zWCardScannerScreen) {
        Objects.requireNonNull(zWCardScannerScreen);
        return new ZWCardScannerScreenInjector(this.component);
    }
}
