/*
 * Builds an SRFReceiveCardsScreenInjector over the stored app and activity components for each
 * SRFReceiveCardsScreen given to create.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen;
import injection.AppComponent;

public final class ReceiveCardsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public ReceiveCardsInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // Another type fails the cast with ClassCastException; null passes the cast and then fails
        // requireNonNull.
        Objects.requireNonNull(((SRFReceiveCardsScreen) _screen));
        return new SRFReceiveCardsScreenInjector(appComponent, activityComponent);
    }
}
