/*
 * Creates the members injector for a ZWSearchByNameScreen from the app and activity components
 * given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname.ZWSearchByNameScreen;
import injection.AppComponent;

public final class ZWSearchByNameScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public ZWSearchByNameScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and requireNonNull reject a wrong type or null before the injector is created.
        // The screen itself is not passed to it.
        Objects.requireNonNull((ZWSearchByNameScreen)object);
        return new ZWSearchByNameScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
