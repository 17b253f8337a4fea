/*
 * Injects an MZScopecardsModifyIdScreen. The constructor builds one
 * MultiCountryDistributeViewModelProvider through createMz from twelve arguments drawn from both
 * components. inject() sets six screen fields: the Android injector, session, configuration,
 * document helper and registry come from the components on each call, and the shared-scanner view
 * model factory wraps the stored provider in a Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsModifyIdInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public final MultiCountryDistributeViewModelProvider modifyIdHelper;

  public MZScopecardsModifyIdInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;

    // createMz returns the same type as createMl in the ML injector, but with a different argument
    // list and order; for example, bfSwitchingProvider3 is tenth here and second there. Match each
    // position to the createMz signature when editing.
    this.modifyIdHelper =
        MultiCountryDistributeViewModelProvider.createMz(
            activityComponent.bfSwitchingProvider,
            activityComponent.paymentInstrumentUseCaseProvider,
            activityComponent.distributionSwitchingProvider,
            activityComponent.distributionUseCaseProvider,
            activityComponent.dailyCountersUseCaseProvider3,
            activityComponent.searchFieldsProvider,
            appComponent.sessionManagerProvider,
            activityComponent.documentHelperProvider,
            activityComponent.sessionProvider,
            activityComponent.bfSwitchingProvider3,
            activityComponent.feedbackPlayerProvider,
            activityComponent.stringProvider);
  }

  @Override
  public final void inject(Object arg0) {
    MZScopecardsModifyIdScreen instance = (MZScopecardsModifyIdScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    // These non-factory fields are resolved on every inject() call, not once at construction.
    instance.session = appComponent.sessionManagerProvider.get();
    instance.configuration = activityComponent.sessionProvider.get();
    instance.documentHelper = activityComponent.documentHelperProvider.get();
    instance.distributeSharedScannerVmFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(modifyIdHelper));
    instance.modifyIdScreenRegistry = activityComponent.searchFieldsProvider.get();
  }
}
