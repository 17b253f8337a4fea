/*
 * Creates an MLModifyIdInjector for an MLModifyIdScreen from the app and activity components given
 * at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLModifyIdScreen;
import injection.AppComponent;

public final class MLModifyIdScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public MLModifyIdScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and requireNonNull reject a wrong type or null before the injector is created.
        Objects.requireNonNull((MLModifyIdScreen)object);
        return new MLModifyIdInjector(this.appComponent, this.screenComponent);
    }
}
