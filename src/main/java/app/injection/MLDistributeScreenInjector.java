package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScreen;

/**
 * Injects MLDistributeScreen from the screen component's shared distribute provider and the
 * app-wide session.
 */
public final class MLDistributeScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ScreenComponent screenComponent;

    @Override
    public void inject(Object object) {
        MLDistributeScreen mldistributeScreen = (MLDistributeScreen)object;
        ScreenComponent screenComponentTmp = this.screenComponent;
        mldistributeScreen.androidInjector = screenComponentTmp.activityInjector();
        // The factory is new per call; the provider it wraps belongs to the screen component.
        mldistributeScreen.distributeSharedVmFactory = new ViewModelFactory<>(q9.a_2.a(screenComponentTmp.distributeSharedVmProvider));
        mldistributeScreen.sessionManager = this.appComponent.session.get();
    }

    public MLDistributeScreenInjector(AppComponent appComponent, ScreenComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }
}
