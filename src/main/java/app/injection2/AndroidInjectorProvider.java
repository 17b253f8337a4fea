package app.injection2;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Implemented by whatever hands out the Dagger DispatchingAndroidInjector used for Android member
 * injection; dagger.android finds it as the HasAndroidInjector of the application or fragment.
 */
public interface AndroidInjectorProvider extends HasAndroidInjector {
    @Override
    DispatchingAndroidInjector androidInjector();
}
