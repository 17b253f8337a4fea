/*
 * Injects the ID modification screen with session, configuration, document helper, a screen
 * registry and a view-model factory. The constructor builds one TDDistributeViewModelProvider from
 * twelve positional providers. inject wraps that provider in a new DoubleCheck lazy per call and
 * fetches the other values from providers at that moment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDModifyIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class TDModifyIdScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public final TDDistributeViewModelProvider distributionPresenter;

  public final AppComponent component;

  public TDModifyIdScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
    this.distributionPresenter = new TDDistributeViewModelProvider(
        subcomponent.bfSwitchingProvider, 
        subcomponent.paymentInstrumentUseCaseProvider, 
        subcomponent.distributionSwitchingProvider, 
        subcomponent.distributionUseCaseProvider, 
        subcomponent.dailyCountersUseCaseProvider3, 
        subcomponent.searchFieldsProvider, 
        component.sessionManagerProvider, 
        subcomponent.documentHelperProvider, 
        subcomponent.sessionProvider, 
        subcomponent.bfSwitchingProvider3, 
        subcomponent.feedbackPlayerProvider, 
        subcomponent.stringProvider);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for other screen types.
    TDModifyIdScreen target = (TDModifyIdScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.session = component.sessionManagerProvider.get();
    target.configuration = subcomponent.sessionProvider.get();
    target.documentHelper = subcomponent.documentHelperProvider.get();
    target.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionPresenter));
    // searchFieldsProvider also feeds the view-model provider built in the constructor, so the
    // screen's registry and the view model draw on the same provider, though each get may return a
    // separate object.
    target.modifyIdScreenRegistry = subcomponent.searchFieldsProvider.get();
  }
}
