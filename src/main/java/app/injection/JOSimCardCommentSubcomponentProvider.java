package app.injection;

import provider.InstanceProvider;

public final class JOSimCardCommentSubcomponentProvider implements InstanceProvider<Object> {
    public final ActivityComponent component;

    public JOSimCardCommentSubcomponentProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call builds a new factory from both components. The Object result must be cast by
        // callers.
        return new JOSimCardCommentSubcomponentFactory(component.appComponent, component.self);
    }
}
