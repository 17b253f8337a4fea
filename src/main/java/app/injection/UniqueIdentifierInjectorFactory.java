/*
 * Backs injection of the unique identifier screen. Each create call returns a new
 * UniqueIdentifierScreenInjector built from both stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen;
import injection.AppComponent;

public final class UniqueIdentifierInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public UniqueIdentifierInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast result is thrown away, so this line serves only to reject null or a mismatched
        // type.
        Objects.requireNonNull((UniqueIdentifierScreen) object);
        return new UniqueIdentifierScreenInjector(appComponent, sessionComponent);
    }
}
