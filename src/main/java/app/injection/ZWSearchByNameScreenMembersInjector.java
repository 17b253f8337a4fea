/*
 * Injects a ZWSearchByNameScreen with two fields, the activity injector and a view-model factory.
 * The SyncUseCaseFactory behind the factory is built once in the constructor. Each inject call
 * wraps it in a new DoubleCheck Lazy, so its get() runs at most once per injected screen.
 */
package app.injection;

import app.prinonor.PrinoNorProvider;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.zw.usecase.ZwUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname.ZWSearchByNameScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ZWSearchByNameScreenMembersInjector implements AndroidInjector {
    public final SyncUseCaseFactory synchronizer;

    public final ActivityComponent activityComponent;

    public ZWSearchByNameScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        // The activity component is kept so that inject can call activityInjector. Of its
        // providers, only paymentInstrumentUseCaseProvider5 and feedbackPlayerProvider go into the
        // factory built below.
        this.activityComponent = activityComponent;
        // ZwUseCaseProvider and PrinoNorProvider are passed as their shared INSTANCE fields. The
        // ZW counters and distribution providers come from the app component.
        this.synchronizer = new SyncUseCaseFactory(appComponent.regionDistributionsListProvider, appComponent.regionBeneficiariesUseCaseProvider, ZwUseCaseProvider.InstanceHolder.INSTANCE, activityComponent.paymentInstrumentUseCaseProvider5, PrinoNorProvider.InstanceHolder.INSTANCE, activityComponent.feedbackPlayerProvider, 7);
    }

    @Override
    public final void inject(Object screen) {
        ZWSearchByNameScreen injectee = (ZWSearchByNameScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
    }
}
