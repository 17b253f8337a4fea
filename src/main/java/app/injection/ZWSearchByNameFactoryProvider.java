/*
 * Each get call returns a new search-by-name screen subcomponent factory, built from the activity
 * component's parent and self references. The result is typed as Object, so the caller must cast.
 */
package app.injection;

import dagger.internal.Provider;


/**
 * Provider that creates a new subcomponent factory on demand.
 */
public final class ZWSearchByNameFactoryProvider implements Provider<Object> {

    public final ActivityComponent appComponent;

    public ZWSearchByNameFactoryProvider(ActivityComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ZWSearchByNameScreenSubcomponentFactory(appComponent.appComponent, appComponent.self);
    }
}
