/*
 * Wires an NGDistributeDocumentsFragment. The constructor obtains one
 * MultiCountryDistributeViewModelProvider from the static createNg builder, passing fourteen
 * activity-component providers and the app component's session manager provider, and it does not
 * keep the app component. inject sets the fragment's android injector and a new lazy view-model
 * factory over that provider, and it reads the configuration and document helper from provider get
 * calls.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeDocumentsFragment;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NgDistributionScreenInjector implements AndroidInjector<NGDistributeDocumentsFragment> {
    public final ActivityComponent component;

    public final MultiCountryDistributeViewModelProvider presenter;

    public NgDistributionScreenInjector(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
        // Unlike the other multi-country builders here, this call draws on dailyCountersProvider1
        // through dailyCountersProvider3 rather than the dailyCountersUseCaseProvider fields.
        // Those three sit in the third, fifth and sixth positions and bind by position.
        this.presenter =
                MultiCountryDistributeViewModelProvider.createNg(
                        component.analyticsSwitchingProvider,
                        component.bfSwitchingProvider,
                        component.dailyCountersProvider1,
                        component.distributionSwitchingProvider,
                        component.dailyCountersProvider2,
                        component.dailyCountersProvider3,
                        component.searchFieldsProvider,
                        appComponent.sessionManagerProvider,
                        component.documentHelperProvider,
                        component.sessionProvider,
                        component.bfSwitchingProvider3,
                        component.boxInteractorFactory2,
                        component.paymentInstrumentUseCaseProvider2,
                        component.feedbackPlayerProvider,
                        component.stringProvider);
    }

    @Override
    public final void inject(NGDistributeDocumentsFragment instance) {
        injectNGDistributeDocumentsFragment(instance, component);
    }

    private NGDistributeDocumentsFragment injectNGDistributeDocumentsFragment(
            NGDistributeDocumentsFragment instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // Because appComponent is not stored, the app component's session manager reaches this
        // fragment only through the provider built in the constructor.
        instance.distributeSharedVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        return instance;
    }
}
