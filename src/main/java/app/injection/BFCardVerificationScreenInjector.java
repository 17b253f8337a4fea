/*
 * Fills the dependency fields of a BFCardVerificationScreen when inject is called with that
 * screen. The child injector and the document helper come from the held activity component, and
 * the view-model source is a shared static instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.BFCardVerificationScreen;
import dagger.internal.DoubleCheck;

public final class BFCardVerificationScreenInjector implements AndroidInjector {
    public final ActivityComponent screenComponent;

    @Override
    public void inject(Object object) {
        // The cast throws ClassCastException if any other type of object is passed in.
        BFCardVerificationScreen bfcardVerificationScreen = (BFCardVerificationScreen)object;
        ActivityComponent screenComponentTmp = this.screenComponent;
        bfcardVerificationScreen.androidInjector = screenComponentTmp.activityInjector();
        bfcardVerificationScreen.documentHelper = screenComponentTmp.documentHelperProvider.get();
        // The view-model source is the shared InstanceHolder.INSTANCE rather than a component
        // binding, so nothing here depends on the component's state. Each call wraps it in a fresh
        // lazy that caches its first result for this screen.
        bfcardVerificationScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.CardVerificationFactory.InstanceHolder.INSTANCE));
    }

    public BFCardVerificationScreenInjector(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
