/*
 * Injects an MZModifyPhoneNumberScreen. The constructor builds a small chain: a
 * SyncUseCaseFactory2 feeds an UpdateSimCardsProvider. That provider, a
 * PaymentInstrumentUseCaseProvider and several activity providers then form one
 * BoxInteractorsFactory. Only that last object is stored, and inject() gives the screen a lazy
 * view model factory over it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCardsProvider;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZModifyPhoneNumberScreenInjector implements AndroidInjector<MZModifyPhoneNumberScreen> {

  public final ActivityComponent component;
  public final BoxInteractorsFactory modifyPhoneNumberInteractor;

  public MZModifyPhoneNumberScreenInjector(AppComponent main, ActivityComponent a) {
    this.component = a;
    // This is declared first because UpdateSimCardsProvider below takes it as an argument. The
    // trailing 5 is passed through unchanged.
    SyncUseCaseFactory2 syncUseCaseFactory = new SyncUseCaseFactory2(
        main.configRepositoryProvider,
        main.paymentInstrumentsRepositoryProvider,
        main.recordsUseCaseProvider,
        5
    );
    UpdateSimCardsProvider updateSimCards = new UpdateSimCardsProvider(
        main.recordsUseCaseProvider,
        main.paymentInstrumentsRepositoryProvider,
        syncUseCaseFactory,
        main.sessionManagerProvider,
        a.domainProvider,
        main.workManagerProvider,
        main.syncStateProvider
    );
    // This provider is independent of the two objects above; only the application config
    // repository feeds it.
    PaymentInstrumentUseCaseProvider paymentInstrumentUseCase = new PaymentInstrumentUseCaseProvider(
        main.configRepositoryProvider,
        4
    );
    // None of the locals are kept as fields; this provider is the only one that inject() uses.
    this.modifyPhoneNumberInteractor = new BoxInteractorsFactory(
        a.analyticsSwitchingProvider,
        updateSimCards,
        paymentInstrumentUseCase,
        a.feedbackPlayerProvider,
        a.stringProvider,
        4
    );
  }

  @Override public final void inject(MZModifyPhoneNumberScreen instance) {
    instance.androidInjector = component.activityInjector();
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(modifyPhoneNumberInteractor));
  }
}
