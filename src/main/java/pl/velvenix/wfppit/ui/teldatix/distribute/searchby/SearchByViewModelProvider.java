package pl.velvenix.wfppit.ui.teldatix.distribute.searchby;

/**
 * Has no dependencies. Each get() call returns a new SearchFieldsState, so no state is shared
 * between callers.
 */
public final class SearchByViewModelProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new SearchFieldsState();
  }

  /**
   * The JVM creates INSTANCE once, on first access to InstanceHolder, so all users share one
   * provider.
   */
  public static final class InstanceHolder {
    public static final SearchByViewModelProvider INSTANCE = new SearchByViewModelProvider();
  }
}
