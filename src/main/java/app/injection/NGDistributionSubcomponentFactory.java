/*
 * Builds injectors for the NGDistributeDocumentsFragment: create checks the fragment for null and
 * returns a new NgDistributionScreenInjector from the stored application and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeDocumentsFragment;
import injection.AppComponent;

public final class NGDistributionSubcomponentFactory implements AndroidInjector.Factory<NGDistributeDocumentsFragment> {
    public final AppComponent module;
    public final ActivityComponent component;

    public NGDistributionSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<NGDistributeDocumentsFragment> create(NGDistributeDocumentsFragment instance) {
        // null check on the instance to inject
        instance.getClass();
        // A fresh injector on every call; the fragment is handed over later through inject.
        return new NgDistributionScreenInjector(module, component);
    }
}
