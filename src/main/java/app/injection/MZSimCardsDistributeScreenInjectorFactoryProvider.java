/*
 * On each get call, builds a separate MZSimCardsDistributeScreenInjectorFactory from the activity
 * component's appComponent and self fields and returns it as a plain Object.
 */
package app.injection;

import dagger.internal.Provider;

public final class MZSimCardsDistributeScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public MZSimCardsDistributeScreenInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new MZSimCardsDistributeScreenInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
