/*
 * Fills a PSFoodDistributionChooseCollectorDialog's fields. The constructor builds one
 * PSFoodTeldaTixProvider from app and activity providers without resolving any of them. Each
 * inject call then wraps that same presenter with DoubleCheck.lazy and builds a name interactor
 * from the current string provider value.
 */
package app.injection;

import dagger.android.AndroidInjector;
import interactors.GetNameWithBeneficiaryStatusInteractor;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class FoodDistributionChooseCollectorInjector implements AndroidInjector {
    public final ActivityComponent activityComponent;

    public final PSFoodTeldaTixProvider presenter;

    public FoodDistributionChooseCollectorInjector(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // No get is called in the constructor, so building this injector creates none of the
        // presenter's dependencies.
        this.presenter = new PSFoodTeldaTixProvider(appComponent.psCountersListProvider, appComponent.psDisbursementInteractorProvider, activityComponent.dailyCountersUseCaseProvider2, appComponent.distributionSiteRefreshProvider, appComponent.psDetailsProvider, appComponent.disbursementItemsUseCaseProvider, activityComponent.distributionUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory, appComponent.meshProcessorProvider, activityComponent.sessionProvider);
    }

    @Override
    public final void inject(Object _instance) {
        injectPSFoodDistributionChooseCollectorDialog((PSFoodDistributionChooseCollectorDialog) _instance);
    }

    private PSFoodDistributionChooseCollectorDialog injectPSFoodDistributionChooseCollectorDialog(
            PSFoodDistributionChooseCollectorDialog instance) {
        instance.androidInjector = activityComponent.activityInjector();
        // The Lazy from DoubleCheck.lazy calls the presenter's get at most once, on first use, and
        // returns that cached result afterwards.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        // teldaTixHelper receives the document helper provider's value, read at injection
        // time.
        instance.teldaTixHelper = activityComponent.documentHelperProvider.get();
        // A new interactor is made for every injected dialog, using whatever the string provider
        // returns at this moment.
        instance.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(activityComponent.stringProvider.get());
        return instance;
    }
}
