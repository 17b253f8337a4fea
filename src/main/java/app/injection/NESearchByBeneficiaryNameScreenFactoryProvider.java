package app.injection;

/**
 * Each get() builds a new subcomponent factory from appComponent and self; nothing is cached.
 */
public final class NESearchByBeneficiaryNameScreenFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new NESearchByBeneficiaryNameScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public NESearchByBeneficiaryNameScreenFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
