/*
 * Fills the ET food-distribution collector-choice dialog. The constructor builds one
 * ETFoodDistributionViewModelProvider from app-level distribution, disbursement and session
 * providers and from activity-level string, feedback, sync and session providers. inject hands
 * that provider to the dialog through a lazy view-model factory, then sets the router and name
 * interactor from the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import interactors.GetNameWithBeneficiaryStatusInteractor;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Dialog injector. Unlike most screens here, it gets a name interactor and a document helper, but
 * no session or configuration.
 */
public final class ETFoodDistributionChooseCollectorDialogInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final ETFoodDistributionViewModelProvider dialogPresenter;

    public ETFoodDistributionChooseCollectorDialogInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = activityComponent;
        // Arguments are positional, with the app-component providers first and the
        // activity-component ones after, and the trailing 0 is passed unchanged. If two parameters
        // share a type, reordering them compiles and swaps dependencies without any error.
        this.dialogPresenter = new ETFoodDistributionViewModelProvider(appComponent.psUseCaseProvider, appComponent.boxPiInteractorProvider, appComponent.distributionSiteRefreshProvider, appComponent.psDetailsProvider, appComponent.disbursementDetailsUseCaseProvider, appComponent.sessionManagerProvider, activityComponent.stringProvider, activityComponent.feedbackPlayerProvider, activityComponent.syncServiceFactory, activityComponent.sessionProvider, 0);
    }

    @Override
    public final void inject(Object instance) {
        ETFoodDistributionChooseCollectorDialog injectee = (ETFoodDistributionChooseCollectorDialog) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.dialogPresenter));
        // The router field is filled from documentHelperProvider, the same provider that other
        // screens store as documentHelper.
        injectee.distributionRouter = this.component.documentHelperProvider.get();
        // A new name interactor wraps the string provider's current value on each inject.
        injectee.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(this.component.stringProvider.get());
    }
}
