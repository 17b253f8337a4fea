/*
 * Dagger factory creating a new ForceUpdateDialog per get(); one shared factory lives in
 * SingletonHolder.INSTANCE.
 */
package pl.velvenix.wfppit.utils;

public final class ForceUpdateDialogProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ForceUpdateDialog();
    }

    public static final class SingletonHolder {
        public static final ForceUpdateDialogProvider INSTANCE = new ForceUpdateDialogProvider();
    }
}
