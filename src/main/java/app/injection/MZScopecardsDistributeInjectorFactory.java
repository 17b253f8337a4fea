/*
 * Injector factory for the MZ scope cards distribution screen. It keeps both components and builds
 * a fresh MZScopecardsDistributeScreenInjector on each create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScreen;
import injection.AppComponent;

public final class MZScopecardsDistributeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public MZScopecardsDistributeInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The argument is used only for the type and non-null checks, and the returned injector
        // does not receive it.
        Objects.requireNonNull((MZScopecardsDistributeScreen) object);
        return new MZScopecardsDistributeScreenInjector(appComponent, sessionComponent);
    }
}
