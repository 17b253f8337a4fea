/*
 * Dagger factory returning a new EnvironmentConfig on each get(); its shared instance is
 * SingletonHolder.INSTANCE.
 */
package pl.velvenix.wfppit.utils;

public final class UtilsObjectProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new EnvironmentConfig();
    }

    public static final class SingletonHolder {
        public static final UtilsObjectProvider INSTANCE = new UtilsObjectProvider();
    }
}
