/*
 * Every get call returns a new JOSimCardCommentSubcomponentFactory built from the stored activity
 * component.
 */
package app.injection;

import dagger.internal.Provider;


public final class JOSimCardCommentSubcomponentProvider implements Provider<Object> {
    public final ActivityComponent component;

    public JOSimCardCommentSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Arguments are read from the component at call time.
        return new JOSimCardCommentSubcomponentFactory(component.appComponent, component.self);
    }
}
