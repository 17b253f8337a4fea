package syncstate;

import coroutines.CoroutinesScopes;

/**
 * Builds the app's CoroutinesScopes; AppComponent wraps it in DoubleCheck, so the app keeps one.
 */
public final class SyncStateFactory implements dagger.internal.Factory<CoroutinesScopes> {
  @Override
  public CoroutinesScopes get() {
    return new CoroutinesScopes();
  }

  public static final class InstanceHolder {
    public static final SyncStateFactory INSTANCE = new SyncStateFactory();
  }
}
