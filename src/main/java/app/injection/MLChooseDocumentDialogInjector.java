/*
 * Injects an MLChooseDocumentDialog. The constructor asks
 * MultiCountryDistributeViewModelProvider.createMl for one provider, fed mostly by
 * activity-component providers, with the session manager and config values taken from the
 * application component. inject() then hands the dialog a lazy view model factory over that
 * provider and a document helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLChooseDocumentDialog;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLChooseDocumentDialogInjector implements AndroidInjector<MLChooseDocumentDialog> {

  public final ActivityComponent component;
  public final MultiCountryDistributeViewModelProvider chooseDocumentInteractor;

  public MLChooseDocumentDialogInjector(AppComponent main, ActivityComponent component) {
    this.component = component;

    // This is created once per injector. The documentHelperProvider passed here is the same one
    // that inject() reads directly.
    chooseDocumentInteractor = MultiCountryDistributeViewModelProvider.createMl(
        component.bfSwitchingProvider,
        component.bfSwitchingProvider3,
        component.boxInteractorFactory2,
        component.distributionSwitchingProvider,
        component.dailyCountersUseCaseProvider3,
        component.searchFieldsProvider,
        main.sessionManagerProvider,
        component.documentHelperProvider,
        component.sessionProvider,
        component.feedbackPlayerProvider,
        component.stringProvider,
        main.configValuesProvider);
  }

  @Override public final void inject(MLChooseDocumentDialog dialog) {
    dialog.androidInjector = component.activityInjector();
    dialog.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(chooseDocumentInteractor));
    // The document helper is fetched on each inject() call.
    dialog.documentHelper = component.documentHelperProvider.get();
  }
}
