/*
 * Gives a ZWCardsDistributionVerifyMethodScreen its activity injector and a view-model factory.
 * The factory's source is the static InstanceHolder.INSTANCE of
 * VerifyMethodModule_ProvidePresenterFactory, so no component provider is used for it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod.ZWCardsDistributionVerifyMethodScreen;
import verifymethod.VerifyMethodModule_ProvidePresenterFactory;
import dagger.internal.DoubleCheck;

public final class ZWCardsDistributionVerifyMethodScreenInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;

    public ZWCardsDistributionVerifyMethodScreenInjector(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(Object screenRaw) {
        ZWCardsDistributionVerifyMethodScreen screen = (ZWCardsDistributionVerifyMethodScreen) screenRaw;
        screen.androidInjector = activityComponent.activityInjector();
        // Each call wraps that static instance in a new lazy handle whose get runs at most once.
        screen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(VerifyMethodModule_ProvidePresenterFactory.InstanceHolder.INSTANCE));
    }
}
