/*
 * Supplies ETFoodDistributionEditScreenSubcomponentFactory objects through an untyped Dagger
 * Provider bound to one activity component.
 */
package app.injection;

import dagger.internal.Provider;


public final class ETFoodDistributionEditScreenSubcomponentFactoryProvider implements Provider<Object> {

    public final ActivityComponent parent;

    public ETFoodDistributionEditScreenSubcomponentFactoryProvider(ActivityComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // No caching: every get builds a new factory from the component fields as they stand at
        // that moment.
        return new ETFoodDistributionEditScreenSubcomponentFactory(parent.appComponent, parent.self);
    }
}
