/*
 * Produces the injector for a LoginActivity. create throws NullPointerException for a null
 * activity and otherwise returns a new LoginComponent over the app component alone, so no activity
 * component is involved and the activity is not passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import injection.AppComponent;

public final class LoginActivitySubcomponentFactory implements AndroidInjector.Factory<LoginActivity> {

    public final AppComponent parentComponent;

    public LoginActivitySubcomponentFactory(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector create(LoginActivity instance) {
        Objects.requireNonNull(instance);
        return new LoginComponent(parentComponent);
    }
}
