package app.injection;

public final class SYScopecardsDistributionBeneficiaryScreenSubcomponentFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent component;

    public SYScopecardsDistributionBeneficiaryScreenSubcomponentFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    /**
     * Each get() creates a separate factory; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        return new SYScopecardsDistributionBeneficiaryScreenSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}
