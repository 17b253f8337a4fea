/*
 * Injects the phone-number modification scanner screen with a view-model factory. The constructor
 * assembles a BoxInteractorsFactory in one nested expression. A SyncUseCaseFactory2 goes inside an
 * UpdateSimCardsProvider, which is passed to the outer factory along with a new
 * PaymentInstrumentUseCaseProvider and activity-level analytics, feedback and string providers.
 * inject only sets the activity injector and wraps that factory in a fresh DoubleCheck lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCardsProvider;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZModifyPhoneNumberScannerScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public final BoxInteractorsFactory phoneNumberInteractor;

  public MZModifyPhoneNumberScannerScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
    // recordsUseCaseProvider and paymentInstrumentsRepositoryProvider are handed both to
    // UpdateSimCardsProvider and to the SyncUseCaseFactory2 nested in it; all the nested objects
    // exist only inside this injector.
    this.phoneNumberInteractor = new BoxInteractorsFactory(subcomponent.analyticsProvider, new UpdateSimCardsProvider(component.recordsUseCaseProvider, component.paymentInstrumentsRepositoryProvider, new SyncUseCaseFactory2(component.configRepositoryProvider, component.paymentInstrumentsRepositoryProvider, component.recordsUseCaseProvider, 5), component.sessionManagerProvider, subcomponent.domainProvider, component.workManagerProvider, component.syncStateProvider), new PaymentInstrumentUseCaseProvider(component.configRepositoryProvider, 4), subcomponent.feedbackPlayerProvider, subcomponent.stringProvider, 4);
  }

  @Override
  public final void inject(Object instance) {
    MZModifyPhoneNumberScannerScreen target = (MZModifyPhoneNumberScannerScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(phoneNumberInteractor));
  }
}
