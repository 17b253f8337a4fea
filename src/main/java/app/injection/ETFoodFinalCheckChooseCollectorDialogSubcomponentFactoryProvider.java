/*
 * Holds an ActivityComponent so a dialog subcomponent factory can be made on demand. get reads
 * appComponent and self only when it runs, so those fields must be set before the first call.
 */
package app.injection;

import dagger.internal.Provider;

public final class ETFoodFinalCheckChooseCollectorDialogSubcomponentFactoryProvider implements Provider<Object> {

    public final ActivityComponent component;

    public ETFoodFinalCheckChooseCollectorDialogSubcomponentFactoryProvider(ActivityComponent component) {
        super();
        this.component = component;
    }

    /**
     * Each call builds a new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory from the app
     * component and component.self.
     */
    @Override // Provider
    public Object get() {
        return new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
