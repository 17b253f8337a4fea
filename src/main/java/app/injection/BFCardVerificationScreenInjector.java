package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.BFCardVerificationScreen;

/**
 * Needs only the screen component: its view model factory wraps the single shared
 * CardVerificationFactory instance.
 */
public final class BFCardVerificationScreenInjector implements AndroidInjector {
    public final ScreenComponent screenComponent;

    @Override
    public void inject(Object object) {
        BFCardVerificationScreen bfcardVerificationScreen = (BFCardVerificationScreen)object;
        ScreenComponent screenComponentTmp = this.screenComponent;
        bfcardVerificationScreen.androidInjector = screenComponentTmp.activityInjector();
        bfcardVerificationScreen.documentHelper = screenComponentTmp.documentHelperProvider.get();
        // Every call wraps the same INSTANCE; only the ViewModelFactory is new.
        bfcardVerificationScreen.viewModelFactory = new ViewModelFactory<>(q9.a_2.a(pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.CardVerificationFactory.InstanceHolder.INSTANCE));
    }

    public BFCardVerificationScreenInjector(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
