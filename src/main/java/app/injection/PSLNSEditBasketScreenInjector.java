/*
 * Wires a PSLNSDistributionEditBasketScreen. The constructor builds one DistributeViewModelFactory
 * from six app-component providers, five activity-component providers,
 * DisbursementProviderFactory's shared holder instance and a trailing 0, and it keeps no reference
 * to the app component. inject sets the screen's android injector, a lazy view-model factory over
 * that object and a session manager field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionEditBasketScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PSLNSEditBasketScreenInjector implements AndroidInjector<PSLNSDistributionEditBasketScreen> {

    public final ActivityComponent component;

    public final DistributeViewModelFactory presenter;

    public PSLNSEditBasketScreenInjector(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
        // Arguments bind by position. The holder instance in seventh place is one static object,
        // so it is the same for every injector rather than created per injector.
        this.presenter =
                new DistributeViewModelFactory(
                        appComponent.psCountersListProvider,
                        appComponent.disbursementItemsUseCaseProvider,
                        appComponent.distributionSiteRefreshProvider,
                        appComponent.psDisbursementInteractorProvider,
                        component.dailyCountersUseCaseProvider2,
                        component.distributionUseCaseProvider3,
                        DisbursementProviderFactory.InstanceHolder.INSTANCE,
                        component.syncServiceFactory,
                        component.feedbackPlayerProvider,
                        appComponent.sessionManagerProvider,
                        component.sessionProvider,
                        appComponent.meshProcessorProvider,
                        0);
    }

    @Override
    public final void inject(PSLNSDistributionEditBasketScreen instance) {
        injectPSLNSDistributionEditBasketScreen(instance, component);
    }

    private PSLNSDistributionEditBasketScreen injectPSLNSDistributionEditBasketScreen(
            PSLNSDistributionEditBasketScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        // sessionManager is filled from the activity component's sessionProvider, not from the app
        // component's sessionManagerProvider that the constructor passes on.
        instance.sessionManager = component.sessionProvider.get();
        return instance;
    }
}
