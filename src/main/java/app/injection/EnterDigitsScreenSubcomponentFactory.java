/*
 * Creates EnterDigitsScreen injectors: create confirms the screen is non-null and returns a new
 * EnterDigitsScreenInjector from the application and activity components held since construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen;
import injection.AppComponent;

public final class EnterDigitsScreenSubcomponentFactory implements AndroidInjector.Factory<EnterDigitsScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public EnterDigitsScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<EnterDigitsScreen> create(EnterDigitsScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // One new injector per call; none is reused.
        return new EnterDigitsScreenInjector(module, component);
    }
}
