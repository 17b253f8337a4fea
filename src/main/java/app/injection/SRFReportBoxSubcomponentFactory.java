/*
 * For each SRFReportBoxScreen host, create returns a new SRFReportBoxMembersInjector that shares
 * this factory's app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen;
import injection.AppComponent;

public final class SRFReportBoxSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public SRFReportBoxSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // The cast throws ClassCastException for other types, and requireNonNull throws
        // NullPointerException for null.
        Objects.requireNonNull((SRFReportBoxScreen) hostingFragment);
        return new SRFReportBoxMembersInjector(this.appComponent, this.activityComponent);
    }
}
