/*
 * Builds the application-wide AppComponent for an App instance and returns it as that App's
 * injector. Each call constructs a new component with new module instances, so two create calls
 * yield two independent components.
 */
package app.injection;

import pl.velvenix.app.App;
import pl.velvenix.wfppit.di.modules.http.HttpModule;
import injection.AppComponent;

public final class AppInjectorFactory implements dagger.android.AndroidInjector.Factory {
  @Override
  public final dagger.android.AndroidInjector create(Object arg) {
    // The cast rejects anything but an App with ClassCastException before any module is
    // constructed.
    var arg0 = (App) arg;
    // Modules are passed positionally, so the type and order of every argument must match the
    // AppComponent constructor exactly. Each module argument is its own new instance, and the App
    // itself goes last.
    AppComponent component =
        new AppComponent(
            new coremodules.CoreModule(),
            new datamodules.DataModule(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new coremodules.CoreModule(),
            new datamodules.StorageModule(),
            new HttpModule(),
            new pl.velvenix.wfppit.utils.SyncHelperModule(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new datamodules.DataModule(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new datamodules.DataModule(),
            new datamodules.StorageModule(),
            new datamodules.StorageModule(),
            new servicemodules.ServiceModule(),
            new datamodules.StorageModule(),
            new coremodules.CoreModule(),
            new servicemodules.ServiceModule(),
            new repositorymodules.RepositoryModule(),
            new coremodules.CoreModule(),
            new coremodules.CoreModule(),
            new datamodules.DataModule(),
            new datamodules.DataModule(),
            new servicemodules.ServiceModule(),
            new servicemodules.ServiceModule(),
            new datamodules.StorageModule(),
            new coremodules.CoreModule(),
            new servicemodules.ServiceModule(),
            new coremodules.CoreModule(),
            new repositorymodules.RepositoryModule(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new repositorymodules.RepositoryModule(),
            new repositorymodules.RepositoryModule(),
            new datamodules.StorageModule(),
            new servicemodules.ApiModule(),
            new datamodules.StorageModule(),
            new repositorymodules.RepositoryModule(),
            new servicemodules.ApiModule(),
            arg0);
    // Returning the component directly works because AppComponent is assignable to
    // AndroidInjector, so it serves as the injector for the App.
    return component;
  }
}
