/*
 * Injects a card-details screen with the activity injector and a view-model factory over one
 * PaymentInstrumentUseCaseProvider. That provider is built from the session manager provider and
 * the int 9. The session component is used only in the constructor, so it is not kept as a field.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CardDetailsInjector implements AndroidInjector<CardDetailsScreen> {

    public final ActivityComponent appComponent;
    public final PaymentInstrumentUseCaseProvider cardInteractor;

    public CardDetailsInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;
        cardInteractor = new PaymentInstrumentUseCaseProvider(sessionComponent.sessionManagerProvider, 9);
    }

    @Override
    public final void inject(CardDetailsScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // Nothing is requested from cardInteractor until the factory first asks. That single
        // result is then cached for this screen.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(cardInteractor));
    }
}
