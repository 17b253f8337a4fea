package jalsaro;

import app.jalsaro.JalsaRoViewModelData;
import dagger.internal.Factory;

/**
 * Stateless, so one shared INSTANCE suffices; every get() builds a fresh view model for the mesh
 * hub's initial screen.
 */
public final class JalsaRoInitialViewModelFactory implements Factory<JalsaRoViewModelData> {
  @Override
  public final JalsaRoViewModelData get() {
    return new JalsaRoViewModelData();
  }

  public static final class InstanceHolder {
    public static final JalsaRoInitialViewModelFactory INSTANCE = new JalsaRoInitialViewModelFactory();
  }
}
