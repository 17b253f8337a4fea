package app.injection;

import pl.velvenix.app.App;
import pl.velvenix.wfppit.di.modules.http.HttpModule;

public final class AppInjectorFactory implements dagger.android.AndroidInjector.Factory {
  @Override
  public final dagger.android.AndroidInjector create(Object arg) {
    var arg0 = (App) arg;
    // The constructor is positional: each argument fills one module slot, so the order must match
    // AppComponent's parameters exactly. Repeated types are separate instances, one per slot, not
    // shared. The App instance goes last. Each call builds an entirely new component graph.
    AppComponent component =
        new AppComponent(
            new f5.LoggerFactory(),
            new m7.ActivityContextFactory(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new f5.LoggerFactory(),
            new androidx.compose.foundation.text.l_2(),
            new HttpModule(),
            new pl.velvenix.wfppit.utils.HttpErrorMessages(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new m7.ActivityContextFactory(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new m7.ActivityContextFactory(),
            new androidx.compose.foundation.text.l_2(),
            new androidx.compose.foundation.text.l_2(),
            new a3.ViewBindings(0),
            new androidx.compose.foundation.text.l_2(),
            new f5.LoggerFactory(),
            new a3.ViewBindings(0),
            new keys.InternalUtils(),
            new f5.LoggerFactory(),
            new f5.LoggerFactory(),
            new m7.ActivityContextFactory(),
            new m7.ActivityContextFactory(),
            new a3.ViewBindings(0),
            new a3.ViewBindings(0),
            new androidx.compose.foundation.text.l_2(),
            new f5.LoggerFactory(),
            new a3.ViewBindings(0),
            new f5.LoggerFactory(),
            new keys.InternalUtils(),
            new pl.velvenix.wfppit.data.network.NetworkUtils(),
            new keys.InternalUtils(),
            new keys.InternalUtils(),
            new androidx.compose.foundation.text.l_2(),
            new kotlinx.coroutines.d0_2(),
            new androidx.compose.foundation.text.l_2(),
            new keys.InternalUtils(),
            new kotlinx.coroutines.d0_2(),
            arg0);
    // The component is itself the injector returned for App.
    return component;
  }
}
