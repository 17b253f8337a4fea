package app.injection2;

import dagger.android.DispatchingAndroidInjector;

/**
 * Implemented by whatever hands out the Dagger DispatchingAndroidInjector used for Android member
 * injection.
 */
public interface AndroidInjectorProvider {
    DispatchingAndroidInjector androidInjector();
}
