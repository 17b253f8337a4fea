/*
 * Holds the grid view and toolbar of a grid screen as final fields filled by the single
 * constructor.
 */
package app.ui.binding;

import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridScreenBinding {
  public final GridView grid;

  public final Toolbar toolbar;

  public GridScreenBinding(
      ConstraintLayout rootView,
      GridView grid,
      Toolbar toolbar,
      int variant) {
    this.grid = grid;
    this.toolbar = toolbar;
  }
}
