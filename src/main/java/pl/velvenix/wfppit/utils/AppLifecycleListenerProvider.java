/*
 * Dagger factory that returns a new AppLifecycleListener on every get(); the shared factory is
 * SingletonHolder.INSTANCE.
 */
package pl.velvenix.wfppit.utils;

public final class AppLifecycleListenerProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new AppLifecycleListener();
    }

    public static final class SingletonHolder {
        public static final AppLifecycleListenerProvider INSTANCE = new AppLifecycleListenerProvider();
    }
}
