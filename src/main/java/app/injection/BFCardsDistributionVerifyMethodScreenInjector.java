/*
 * Fills the fields of a BFCardsDistributionVerifyMethodScreen using only the activity component.
 * Its view-model factory is backed by the singleton presenter factory held in VerifyMethodModule's
 * InstanceHolder, so the constructor builds no state of its own.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.verificationmethod.BFCardsDistributionVerifyMethodScreen;
import verifymethod.VerifyMethodModule_ProvidePresenterFactory;
import dagger.internal.DoubleCheck;

public final class BFCardsDistributionVerifyMethodScreenInjector implements AndroidInjector<BFCardsDistributionVerifyMethodScreen> {
    public final ActivityComponent component;


    public BFCardsDistributionVerifyMethodScreenInjector(
            ActivityComponent component) {
        this.component = component;
    }

    @Override
    public void inject(BFCardsDistributionVerifyMethodScreen instance) {
        injectBFCardsDistributionVerifyMethodScreen(instance);
    }

    private BFCardsDistributionVerifyMethodScreen injectBFCardsDistributionVerifyMethodScreen(
            BFCardsDistributionVerifyMethodScreen instance) {
        instance.androidInjector = component.activityInjector();
        // Each inject call wraps that singleton in a new lazy handle; the presenter is produced on
        // the handle's first access and cached inside it.
        instance.viewModelFactory = new ViewModelFactory<>(
                DoubleCheck.lazy(VerifyMethodModule_ProvidePresenterFactory.InstanceHolder.INSTANCE));
        return instance;
    }
}
