/*
 * Injects an ETFoodDistributionScannerScreen. The constructor builds one
 * ETFoodDistributionViewModelProvider from ten providers, six from the app component and four from
 * the activity component. inject casts the target and sets its android injector, a view-model
 * factory over that provider, and its session configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodDistributionScannerScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    /**
     * Built once in the constructor and shared by every inject call of this injector.
     */
    public final ETFoodDistributionViewModelProvider foodDistributionInteractor;

    public ETFoodDistributionScannerScreenInjector(AppComponent component, ActivityComponent c) {
        super();
        this.component = c;
        ETFoodDistributionViewModelProvider viewModelProvider = new ETFoodDistributionViewModelProvider(component.psUseCaseProvider, component.boxPiInteractorProvider, component.distributionSiteRefreshProvider, component.psDetailsProvider, component.disbursementDetailsUseCaseProvider, component.sessionManagerProvider, c.stringProvider, c.feedbackPlayerProvider, c.syncServiceFactory, c.sessionProvider, 0);
        this.foodDistributionInteractor = viewModelProvider;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final ETFoodDistributionScannerScreen eTFoodDistributionScannerScreen;
        // Throws ClassCastException if the object is of another type, before any field is set.
        eTFoodDistributionScannerScreen = (ETFoodDistributionScannerScreen) object;
        eTFoodDistributionScannerScreen.androidInjector = this.component.activityInjector();
        eTFoodDistributionScannerScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.foodDistributionInteractor));
        eTFoodDistributionScannerScreen.configuration = this.component.sessionProvider.get();
    }
}
