/*
 * Injects an NESearchByModifyIdScreen using only ActivityComponent: the constructor builds one
 * MultiCountrySyncProvider from eleven of its providers, and each inject gives the screen the
 * android injector, a view-model factory over that provider, a document helper and the
 * search-fields value as its modifyIdScreenRegistry.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.MultiCountrySyncProvider;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NeSearchByModifyIdInjector implements AndroidInjector<NESearchByModifyIdScreen> {
    public final ActivityComponent component;

    /**
     * Created once per injector and shared by every screen it fills.
     */
    public MultiCountrySyncProvider searchPresenter;

    public NeSearchByModifyIdInjector(ActivityComponent component) {
        this.component = component;

        initialize(component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ActivityComponent component) {
        // Takes providers, not values, in the order MultiCountrySyncProvider.create declares; no
        // AppComponent provider is involved.
        this.searchPresenter = MultiCountrySyncProvider.create(
                component.dailyCountersProvider,
                component.bfSwitchingProvider,
                component.distributionUseCaseProvider,
                component.beneficiariesUseCaseProvider,
                component.paymentInstrumentUseCaseProvider,
                component.finalChecksUseCaseProvider,
                component.distributionSwitchingProvider,
                component.bfSwitchingProvider3,
                component.feedbackPlayerProvider,
                component.stringProvider,
                component.sessionProvider
        );
    }

    @Override
    public void inject(NESearchByModifyIdScreen instance) {
        instance.androidInjector = component.activityInjector();
        // DoubleCheck.lazy defers searchPresenter's get until the Lazy is first read.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(searchPresenter));
        instance.documentHelper = component.documentHelperProvider.get();
        instance.modifyIdScreenRegistry = component.searchFieldsProvider.get();
    }
}
