/*
 * Binds an already inflated view to its item list and its scroll floating action button, both
 * found by id below the given root. bind looks up the list first, then the button, and throws on
 * the first one absent, so a caller either gets both references or none.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.velvenix.wfppit.cbt.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFabBinding {
  public final RecyclerView recyclerView;

  public final FloatingActionButton scrollButton;

  public RecyclerFabBinding(
      RecyclerView recyclerView,
      FloatingActionButton scrollButton) {
    this.recyclerView = recyclerView;
    this.scrollButton = scrollButton;
  }

  /** The list, under its view's id (the handed-over details screen reads it so). */
  public RecyclerView getItemsRecyclerView() {
    return recyclerView;
  }

  public static RecyclerFabBinding bind(View rootView) {
    int id;
    missingId:
    {
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.itemsRecyclerView);
      if (recyclerView == null) {
        id = R.id.itemsRecyclerView;
        break missingId;
      }
      final FloatingActionButton scrollButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.scrollFloatingBtn);
      // Example: if itemsRecyclerView is found but scrollFloatingBtn is not, id ends as
      // R.id.scrollFloatingBtn and the message carries that view's full resource name.
      if (scrollButton == null) {
        id = R.id.scrollFloatingBtn;
        break missingId;
      }
      return new RecyclerFabBinding(recyclerView, scrollButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
