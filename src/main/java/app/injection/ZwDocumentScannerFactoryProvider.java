/*
 * Returns a new ZwDocumentScannerInjectorFactory on every get, taking appComponent and self from
 * the activity component stored at construction.
 */
package app.injection;

import dagger.internal.Provider;


public final class ZwDocumentScannerFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ZwDocumentScannerFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ZwDocumentScannerInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
