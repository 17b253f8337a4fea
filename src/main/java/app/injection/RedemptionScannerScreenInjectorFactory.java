/*
 * Creates a RedemptionScannerScreenInjector; field component holds the app component and
 * component1 the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.redemption.scanner.RedemptionScannerScreen;
import injection.AppComponent;

public final class RedemptionScannerScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    public RedemptionScannerScreenInjectorFactory(AppComponent module, ActivityComponent component) {
        this.component = module;
        this.component1 = component;
    }

    /**
     * A null or wrongly typed argument fails at the cast and getClass() call. Otherwise a new
     * injector, with its own provider graph, is returned.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((RedemptionScannerScreen) o).getClass();
        return new RedemptionScannerScreenInjector(this.component, this.component1);
    }
}
