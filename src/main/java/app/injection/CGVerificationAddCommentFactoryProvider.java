/*
 * Each get call builds a new add-comment dialog subcomponent factory from the activity component's
 * parent and self references. The result is returned as Object, so the caller must cast it.
 */
package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class CGVerificationAddCommentFactoryProvider implements Provider<Object> {

    public final ActivityComponent appComponent;

    public CGVerificationAddCommentFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new CGVerificationAddCommentDialogSubcomponentFactory(appComponent.appComponent, appComponent.self);
    }
}
