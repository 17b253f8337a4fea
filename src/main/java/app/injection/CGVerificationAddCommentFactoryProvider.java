package app.injection;

import q9.d_2;

/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class CGVerificationAddCommentFactoryProvider implements d_2<Object> {

    public final ActivityComponent appComponent;

    public CGVerificationAddCommentFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Returns a new factory per call; appComponent and self are read from the held
        // ActivityComponent at that moment.
        return new CGVerificationAddCommentDialogSubcomponentFactory(appComponent.appComponent, appComponent.self);
    }
}
