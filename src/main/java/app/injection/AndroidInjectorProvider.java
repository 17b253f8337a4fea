/*
 * Exposes the DispatchingAndroidInjector that an implementing class supplies for Dagger Android
 * injection.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public interface AndroidInjectorProvider extends HasAndroidInjector {
    DispatchingAndroidInjector androidInjector();
}
