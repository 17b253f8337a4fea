/*
 * Dagger factory whose get() builds a new SRFRefreshHelper on every call; one shared factory sits
 * in SingletonHolder.INSTANCE.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow;

public final class SRFRefreshHelperProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new SRFRefreshHelper();
    }

    public static final class SingletonHolder {
        public static final SRFRefreshHelperProvider INSTANCE = new SRFRefreshHelperProvider();
    }
}
