/*
 * Injects a ZWCardScannerScreen with the activity's injector and a view-model factory. The factory
 * is backed by a PaymentInstrumentUseCaseProvider built once from the activity's feedback player
 * provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner.ZWCardScannerScreen;
import dagger.internal.DoubleCheck;

public final class ZWCardScannerScreenInjector
  implements AndroidInjector {
  public final ActivityComponent screenComponent;
  
  public final PaymentInstrumentUseCaseProvider interactor;
  
  public ZWCardScannerScreenInjector(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
    // Only one provider and a trailing integer are passed, so no AppComponent is needed to build
    // this injector.
    interactor = new PaymentInstrumentUseCaseProvider(paramActivityComponent.feedbackPlayerProvider, 16);
  }
  
  @Override
  public void inject(Object paramObject) {
    ZWCardScannerScreen paramObjectCasted = (ZWCardScannerScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
  }
}
