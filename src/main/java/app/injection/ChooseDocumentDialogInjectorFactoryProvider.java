/*
 * Provides ChooseDocumentDialogInjectorFactory instances as untyped Dagger Provider output, one
 * new factory per get call.
 */
package app.injection;

import dagger.internal.Provider;


public final class ChooseDocumentDialogInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent parent;

    public ChooseDocumentDialogInjectorFactoryProvider(ActivityComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // parent.appComponent and parent.self are read at call time, not captured at construction.
        return new ChooseDocumentDialogInjectorFactory(parent.appComponent, parent.self);
    }
}
