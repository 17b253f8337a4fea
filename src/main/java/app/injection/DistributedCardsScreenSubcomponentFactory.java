/*
 * Creates a DistributedCardsInjector for a DistributedScreen from the app and activity components
 * stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen;
import injection.AppComponent;

public final class DistributedCardsScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ActivityComponent screenComponent;

    public DistributedCardsScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A non-DistributedScreen argument fails the cast and null fails requireNonNull. The
        // screen is checked but not passed on.
        Objects.requireNonNull((DistributedScreen)object);
        return new DistributedCardsInjector(appComponent, screenComponent);
    }
}
