/*
 * Creates a TDDistributeCardsBeneficiaryMembersInjector for each TD distribute cards beneficiary
 * screen, passing on the app and activity components it holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeCardsBeneficiaryScreen;
import injection.AppComponent;

public final class TDDistributeCardsBeneficiaryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public TDDistributeCardsBeneficiaryInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Only validates: a wrong type gives ClassCastException and null gives
        // NullPointerException.
        Objects.requireNonNull((TDDistributeCardsBeneficiaryScreen) object);
        return new TDDistributeCardsBeneficiaryMembersInjector(appComponent, sessionComponent);
    }
}
