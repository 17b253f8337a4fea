/*
 * Creates the members injector for an SRFAddCardsScreen from the app and activity components given
 * at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsScreen;
import injection.AppComponent;

public final class SRFAddCardsScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ActivityComponent screenComponent;

    public SRFAddCardsScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The argument must be a non-null SRFAddCardsScreen, or the cast or requireNonNull throws
        // before anything is created.
        Objects.requireNonNull((SRFAddCardsScreen)object);
        return new SRFAddCardsScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
