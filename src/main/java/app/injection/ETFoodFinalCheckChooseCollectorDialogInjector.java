/*
 * Prepares the final-check collector dialog with a view-model factory, a document helper and a
 * name interactor. The constructor builds one ETFoodDistributionViewModelProvider from
 * application-level providers plus activity-level string, feedback, sync and session providers.
 * inject wraps that provider in a new DoubleCheck lazy each time and fetches the other values from
 * subcomponent providers during that call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;
import interactors.GetNameWithBeneficiaryStatusInteractor;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ETFoodFinalCheckChooseCollectorDialogInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  /**
   * Shared by every inject call of this injector; only the lazy wrapper is new per call.
   */
  public final ETFoodDistributionViewModelProvider distributionPresenter;

  public ETFoodFinalCheckChooseCollectorDialogInjector(AppComponent component, ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
    this.distributionPresenter = new ETFoodDistributionViewModelProvider(component.psListProvider, component.disbursementListInteractorProvider, component.distributionSiteRefreshProvider, component.psStatusProvider, component.disbursementDetailsUseCaseProvider, component.sessionManagerProvider, subcomponent.stringProvider, subcomponent.feedbackPlayerProvider, subcomponent.syncServiceFactory, 
          subcomponent.sessionProvider, 1);
  }

  @Override
  public final void inject(Object instance) {
    ETFoodFinalCheckChooseCollectorDialog target = (ETFoodFinalCheckChooseCollectorDialog) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionPresenter));
    // The value from documentHelperProvider is stored in the screen's field named distributeFlow.
    target.distributeFlow = subcomponent.documentHelperProvider.get();
    // Each injection makes a new name interactor around whatever stringProvider returns at that
    // moment.
    target.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(subcomponent.stringProvider.get());
  }
}
