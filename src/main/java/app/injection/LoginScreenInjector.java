/*
 * Injects a LoginScreen from an AppComponent and a LoginComponent instead of an activity
 * component. The child injector and the view model's dependency come from the login component. The
 * locale, session and environment helpers come eagerly from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class LoginScreenInjector implements AndroidInjector {
    public final AppComponent component;
    public final LoginComponent loginComponent;

    public LoginScreenInjector(final AppComponent component, final LoginComponent loginComponent) {
        this.component = component;
        this.loginComponent = loginComponent;
    }

    @Override
    public void inject(Object paramObject) {
        LoginScreen screen = (LoginScreen) paramObject;
        screen.androidInjector = loginComponent.buildInjector();
        screen.localeHelper = component.mainPreferencesProvider.get();
        // Only this dependency is deferred through a Lazy. The other four fields are resolved
        // before inject returns.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(loginComponent.disbursementInteractor));
        screen.userSessionReader = component.sessionManagerProvider.get();
        screen.appEnvironmentHelper = component.appEnvironmentHelper.get();
    }
}
