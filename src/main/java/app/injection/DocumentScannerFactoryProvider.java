package app.injection;

/**
 * Each get call returns a new DocumentScannerScreenInjectorFactory, built from the stored
 * component's appComponent and self.
 */
public final class DocumentScannerFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent sessionComponent;

    public DocumentScannerFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        return new DocumentScannerScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
