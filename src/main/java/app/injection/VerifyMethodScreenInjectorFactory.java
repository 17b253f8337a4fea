/*
 * Creates injectors for BFCardsDistributionVerifyMethodScreen from the activity component alone;
 * the app component given to the constructor is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.verificationmethod.BFCardsDistributionVerifyMethodScreen;
import injection.AppComponent;

public final class VerifyMethodScreenInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent parent;

    public VerifyMethodScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.parent = parent;
    }

    /**
     * The cast rejects other types with ClassCastException; each valid call returns a new
     * BFCardsDistributionVerifyMethodScreenInjector.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((BFCardsDistributionVerifyMethodScreen) screen).getClass();
        return new BFCardsDistributionVerifyMethodScreenInjector(this.parent);
    }
}
