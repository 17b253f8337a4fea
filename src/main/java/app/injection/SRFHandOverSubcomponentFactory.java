/*
 * Factory for SRFHandOverScreen injectors. create null-checks the screen and returns a new
 * SRFHandOverScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen;
import injection.AppComponent;

public final class SRFHandOverSubcomponentFactory implements AndroidInjector.Factory<SRFHandOverScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public SRFHandOverSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<SRFHandOverScreen> create(SRFHandOverScreen sRFHandOverScreen) {
        // Null input throws NullPointerException, and a non-null screen is only checked.
        Objects.requireNonNull(sRFHandOverScreen);
        return new SRFHandOverScreenInjector(this.appComponent, this.component);
    }
}
