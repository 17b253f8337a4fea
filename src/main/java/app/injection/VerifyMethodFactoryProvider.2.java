package app.injection;

import q9.d_2;

/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class VerifyMethodFactoryProvider implements d_2<Object> {

    public final ActivityComponent appComponent;

    public VerifyMethodFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Creates a fresh injector factory on each get from the ActivityComponent's appComponent
        // and self.
        return new VerifyMethodScreenInjectorFactory(appComponent.appComponent, appComponent.self);
    }
}
