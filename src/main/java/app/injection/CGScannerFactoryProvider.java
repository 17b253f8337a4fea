package app.injection;

/**
 * get builds a new CGScannerScreenInjectorFactory per call, with no caching.
 */
public final class CGScannerFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent sessionComponent;

    public CGScannerFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        return new CGScannerScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
