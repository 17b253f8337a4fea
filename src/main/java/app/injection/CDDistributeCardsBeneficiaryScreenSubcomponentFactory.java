/*
 * Creates the members injector for a CDDistributeCardsBeneficiaryScreen from the app and activity
 * components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeCardsBeneficiaryScreen;
import injection.AppComponent;

public final class CDDistributeCardsBeneficiaryScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public CDDistributeCardsBeneficiaryScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast rejects an object of another type with ClassCastException, and requireNonNull
        // rejects null. The screen itself is only checked here; the new injector receives just the
        // two components.
        Objects.requireNonNull((CDDistributeCardsBeneficiaryScreen)object);
        return new CDDistributeCardsBeneficiaryScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
