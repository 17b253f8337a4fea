/*
 * Builds injectors for ChooseHouseholdIdScreen: create verifies the screen reference is non-null,
 * then returns a new ChooseHouseholdIdScreenInjector from the application and activity components
 * captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen;
import injection.AppComponent;

public final class ChooseHouseholdIdScreenSubcomponentFactory implements AndroidInjector.Factory<ChooseHouseholdIdScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public ChooseHouseholdIdScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<ChooseHouseholdIdScreen> create(ChooseHouseholdIdScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // The screen is not passed on here; dagger.android hands it to the injector later through
        // inject.
        return new ChooseHouseholdIdScreenInjector(
                module, component
        );
    }
}
