/*
 * Turns a BeneficiaryIdentificationScreen into a new BeneficiaryIdentificationScreenInjector built
 * from both stored components; the screen is only checked, never stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import injection.AppComponent;

public final class BeneficiaryIdentificationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public BeneficiaryIdentificationInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // A screen of another type fails the cast with ClassCastException; null passes the cast
        // but requireNonNull then throws NullPointerException.
        Objects.requireNonNull(((BeneficiaryIdentificationScreen) _screen));
        return new BeneficiaryIdentificationScreenInjector(appComponent, activityComponent);
    }
}
