/*
 * Creates a CGScannerScreenInjector from the stored app component and activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import injection.AppComponent;

public final class CGScannerScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent module;
    public final ActivityComponent component;

    public CGScannerScreenInjectorFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    /**
     * A null argument fails at getClass() with NullPointerException, and a non-CGScannerScreen
     * argument fails at the cast. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((CGScannerScreen) o).getClass();
        return (AndroidInjector) new CGScannerScreenInjector(this.module, this.component);
    }
}
