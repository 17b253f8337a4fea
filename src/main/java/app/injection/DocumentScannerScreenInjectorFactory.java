/*
 * Creates a BFDocumentScannerScreenInjector for a BFDocumentScannerScreen, passing along the app
 * and activity components given at construction. Each create call builds a new injector.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner.BFDocumentScannerScreen;
import injection.AppComponent;

public final class DocumentScannerScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public DocumentScannerScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails here with ClassCastException.
    var arg = (BFDocumentScannerScreen) instance;
    return new BFDocumentScannerScreenInjector(appComponent, screenComponent);
  }
}
