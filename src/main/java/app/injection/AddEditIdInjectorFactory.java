/*
 * Creates injectors for BFAddEditIdScreen, each built from the single activity component this
 * factory holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid.BFAddEditIdScreen;
import injection.AppComponent;

public final class AddEditIdInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent activityComponent;

    public AddEditIdInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // The cast rejects any other type with ClassCastException and requireNonNull rejects null;
        // the screen itself is never passed on.
        Objects.requireNonNull(((BFAddEditIdScreen) _screen));
        return new BFAddEditIdScreenInjector(activityComponent);
    }
}
