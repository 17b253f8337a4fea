/*
 * Acts as the dagger-android factory for the SIM-card verification comment dialog. Create checks
 * that the dialog is non-null and returns a new members injector built from the two stored
 * components. The dialog itself is not handed to that injector here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationAddCommentDialog;
import injection.AppComponent;

/**
 * Creates the members injector for {@link JOSimCardVerificationAddCommentDialog} on demand.
 */
public final class JOSimCardCommentSubcomponentFactory implements AndroidInjector.Factory<JOSimCardVerificationAddCommentDialog> {

    public final AppComponent sessionComponent;
    public final ActivityComponent appComponent;

    public JOSimCardCommentSubcomponentFactory(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(JOSimCardVerificationAddCommentDialog instance) {
        // A null dialog makes requireNonNull throw NullPointerException before any injector is
        // built.
        Objects.requireNonNull(instance);
        return new JOSimCardVerificationMembersInjector(sessionComponent, appComponent);
    }
}
