/*
 * Hands out AddCardsScreen injectors: create rejects a null screen and then returns a new injector
 * built from the two components stored here, so each call yields a separate injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import injection.AppComponent;

public final class AddCardsScreenSubcomponentFactory implements AndroidInjector.Factory<AddCardsScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public AddCardsScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<AddCardsScreen> create(AddCardsScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // The screen is only checked, not kept; the injector receives just the two components.
        return new AddCardsScreenInjector(module, component);
    }
}
