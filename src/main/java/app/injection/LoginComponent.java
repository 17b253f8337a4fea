/*
 * Injects a LoginActivity and builds the dispatching injector that the activity uses for its own
 * children. The constructor stores the app component, a factory provider for LoginScreen and a
 * PsSwitchingProvider that backs the activity's view-model factory. buildInjector maps
 * MainActivity, LoginActivity and LoginScreen to their injector factories, and inject runs
 * buildInjector and then fills the activity's fields from app-level providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.Map;

import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class LoginComponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final PsSwitchingProvider disbursementInteractor;
    /**
     * Refers back to this same instance.
     */
    public final LoginComponent loginComponent;
    public final LoginScreenSubcomponentFactoryProvider loginScreenInjector;

    public LoginComponent(AppComponent component) {
        super();
        // Set first, so the self reference is in place before this is passed to
        // LoginScreenSubcomponentFactoryProvider below.
        this.loginComponent = this;
        this.appComponent = component;
        final LoginScreenSubcomponentFactoryProvider loginScreenFactory = new LoginScreenSubcomponentFactoryProvider(this);
        this.loginScreenInjector = loginScreenFactory;
        // Reads this.appComponent, so the field must be assigned above. It holds the same
        // sessionManager as component.sessionManagerProvider.
        PsSwitchingProvider psSwitchingProvider = new PsSwitchingProvider(component.sessionManagerProvider, component.endpointResolverProvider, component.logoutHelperProvider, component.syncHelperProvider, component.tokenManagerProvider, component.appBindingProvider, new BoxInteractorFactory(component.versionRepositoryProvider, new SwitchingProvider(component.versionRepositoryProvider, component.sessionManagerProvider, 17), component.endpointResolverProvider, this.appComponent.sessionManagerProvider, 3), 3);
        this.disbursementInteractor = psSwitchingProvider;
    }

    /**
     * Called on every inject, so each LoginActivity gets a fresh DispatchingAndroidInjector, while
     * the factories in its map are shared fields of the app component and of this component.
     */
    public DispatchingAndroidInjector<Object> buildInjector() {
        AppComponent component;
        // Sized for the three class keys put below.
        Map injectorFactories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(3);
        component = this.appComponent;
        injectorFactories.put(MainActivity.class, component.mainActivityInjectorFactory);
        injectorFactories.put(LoginActivity.class, component.loginActivityInjectorFactory);
        injectorFactories.put(LoginScreen.class, this.loginScreenInjector);
        // The map holds three entries, so it is wrapped as an unmodifiable view. Only this method
        // holds the underlying map, so the view does not change afterwards.
        Map classKeyedFactories = injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories);
        // No string keys are used, so dispatch relies only on the class of the object being
        // injected, and a class outside these three has no factory here.
        Map stringKeyedFactories = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final LoginActivity loginActivity;
        AppComponent component;
        loginActivity = (LoginActivity) object;
        loginActivity.androidInjector = buildInjector();
        component = this.appComponent;
        loginActivity.userSessionReader = component.sessionManagerProvider.get();
        loginActivity.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.disbursementInteractor));
        loginActivity.localeHelper = component.mainPreferencesProvider.get();
        // The provider itself is stored rather than a value from get(), so the activity obtains
        // the service only when it asks for it. The cast throws ClassCastException if
        // appBindingProvider is not a javax.inject.Provider.
        loginActivity.authService = (javax.inject.Provider) component.appBindingProvider;
        loginActivity.logoutHelper = component.logoutHelperProvider.get();
        loginActivity.syncHelper = component.syncHelperProvider.get();
    }
}
