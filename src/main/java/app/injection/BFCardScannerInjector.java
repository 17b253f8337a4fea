/*
 * Fills a card-scanner screen's fields from one ActivityComponent. The constructor builds a single
 * PaymentInstrumentUseCaseProvider from the feedback player provider and the int 13. Each inject
 * call hands the screen the activity injector, a value fetched from sessionProvider, and a
 * view-model factory over that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner.BFCardScannerScreen;
import dagger.internal.DoubleCheck;

public final class BFCardScannerInjector implements AndroidInjector<BFCardScannerScreen> {

    public final ActivityComponent appComponent;
    public final PaymentInstrumentUseCaseProvider interactor;

    public BFCardScannerInjector(ActivityComponent appComponent) {
        this.appComponent = appComponent;
        interactor = new PaymentInstrumentUseCaseProvider(appComponent.feedbackPlayerProvider, 13);
    }

    @Override
    public final void inject(BFCardScannerScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // DoubleCheck.lazy calls the provider's get at most once, on first use, and caches the
        // result. Each inject call creates a new Lazy, so each screen gets its own value.
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        instance.configuration = appComponent.sessionProvider.get();
    }
}
