package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.BFDocumentVerificationScreen;
import injection.AppComponent;

public final class BFDocumentVerificationSubcomponentFactory implements AndroidInjector.Factory<BFDocumentVerificationScreen> {
    public final ActivityComponent component;

    /**
     * The app component is ignored, because the injector needs only the activity component.
     */
    public BFDocumentVerificationSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<BFDocumentVerificationScreen> create(BFDocumentVerificationScreen bFDocumentVerificationScreen) {
        // A null screen throws NullPointerException here. Each call returns a new injector.
        Objects.requireNonNull(bFDocumentVerificationScreen);
        return new BFDocumentVerificationScreenInjector(this.component);
    }
}
