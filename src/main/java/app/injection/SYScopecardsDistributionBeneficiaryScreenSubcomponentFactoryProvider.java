/*
 * Supplies a new SYScopecardsDistributionBeneficiaryScreenSubcomponentFactory on each get(), built
 * from the activity component's appComponent and self fields and returned as Object.
 */
package app.injection;

import dagger.internal.Provider;

public final class SYScopecardsDistributionBeneficiaryScreenSubcomponentFactoryProvider implements Provider<Object> {
    public final ActivityComponent component;

    public SYScopecardsDistributionBeneficiaryScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SYScopecardsDistributionBeneficiaryScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
