/*
 * Injects a MeshSearchHubDialog with the activity injector and a view-model factory. The factory
 * draws on a PaymentInstrumentUseCaseProvider made once per injector from the app component's
 * meshProcessorProvider. Dialogs injected by the same injector therefore share that provider,
 * while each dialog gets its own Lazy around it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MeshSearchHubDialogMembersInjector implements AndroidInjector {
    public final PaymentInstrumentUseCaseProvider paymentInstrumentInteractor;

    public final ActivityComponent activityComponent;

    public MeshSearchHubDialogMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        // Only meshProcessorProvider is taken from the app component; the activity component is
        // used just to supply the injector in inject.
        this.paymentInstrumentInteractor = new PaymentInstrumentUseCaseProvider(appComponent.meshProcessorProvider, 11);
    }

    @Override
    public final void inject(Object screen) {
        MeshSearchHubDialog injectee = (MeshSearchHubDialog) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(paymentInstrumentInteractor));
    }
}
