/*
 * Injects a ZWDocumentVerificationScreen with the child injector from the held activity component
 * and a view-model factory over a shared static provider instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationScreen;
import dagger.internal.DoubleCheck;

public final class ZWDocumentVerificationScreenInjector implements AndroidInjector {
    public final ActivityComponent screenComponent;

    @Override
    public void inject(Object object) {
        ZWDocumentVerificationScreen zwDocumentVerificationScreen = (ZWDocumentVerificationScreen)object;
        zwDocumentVerificationScreen.androidInjector = this.screenComponent.activityInjector();
        // DocumentVerificationProvider.InstanceHolder.INSTANCE needs no component input, so every
        // screen shares it. Each screen still gets its own lazy, which caches the first value it
        // reads.
        zwDocumentVerificationScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.DocumentVerificationProvider.InstanceHolder.INSTANCE));
    }

    public ZWDocumentVerificationScreenInjector(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
