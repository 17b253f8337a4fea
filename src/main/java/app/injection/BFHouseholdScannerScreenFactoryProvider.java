package app.injection;

/**
 * Each get() builds a new BFHouseholdScannerScreenSubcomponentFactory from appComponent and self;
 * nothing is cached.
 */
public final class BFHouseholdScannerScreenFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new BFHouseholdScannerScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public BFHouseholdScannerScreenFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
