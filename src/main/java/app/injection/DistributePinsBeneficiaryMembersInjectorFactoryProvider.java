package app.injection;

public final class DistributePinsBeneficiaryMembersInjectorFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent component;

    public DistributePinsBeneficiaryMembersInjectorFactoryProvider(ActivityComponent component) {
        this.component = component;
    }

    /**
     * Each get() returns a fresh factory; no instance is kept or shared.
     */
    @Override
    public final Object get() {
        return new DistributePinsBeneficiaryMembersInjectorFactory(this.component.appComponent, this.component.self);
    }
}
