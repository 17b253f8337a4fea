/*
 * Returns a new MZSimCardsWitnessesListScreenInjector for each MZ SIM card witnesses list screen,
 * passing along the app and activity components fixed at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsWitnessesListScreen;
import injection.AppComponent;

public final class MZSimCardsWitnessesListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public MZSimCardsWitnessesListInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A wrong or null object stops here with an exception instead of producing an injector.
        Objects.requireNonNull((MZSimCardsWitnessesListScreen) object);
        return new MZSimCardsWitnessesListScreenInjector(appComponent, sessionComponent);
    }
}
