/*
 * Supplies SYScopecardsDistributionScreen injectors: create rejects a null screen, then returns a
 * new SYScopecardsScreenInjector from the application and activity components kept since
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScreen;
import injection.AppComponent;

public final class SYScopecardsDistributionScreenSubcomponentFactory implements AndroidInjector.Factory<SYScopecardsDistributionScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public SYScopecardsDistributionScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<SYScopecardsDistributionScreen> create(SYScopecardsDistributionScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // Each call builds its own injector; the screen is passed to it later through inject.
        return new SYScopecardsScreenInjector(module, component);
    }
}
