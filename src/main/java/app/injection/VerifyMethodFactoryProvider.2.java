package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class VerifyMethodFactoryProvider implements Provider<Object> {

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
