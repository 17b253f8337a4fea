/*
 * Factory for CDSearchByScreen injectors. It keeps the app and activity components, and on create
 * it null-checks the screen and returns a new CDSearchByScreenInjector over those two components.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen;
import injection.AppComponent;

public final class CDSearchBySubcomponentFactory implements AndroidInjector.Factory<CDSearchByScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public CDSearchBySubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<CDSearchByScreen> create(CDSearchByScreen cDSearchByScreen) {
        // A null screen throws NullPointerException here; otherwise the screen instance is not
        // used.
        Objects.requireNonNull(cDSearchByScreen);
        return new CDSearchByScreenInjector(this.appComponent, this.component);
    }
}
