/*
 * Binds a basket row built from a checkbox image, a name text and a second text line held in the
 * field document. This class does not implement ViewBinding and offers only the three-argument
 * inflate, which hands the root to bind. bind nests its three lookups in the order checkbox, name,
 * subtitle. It returns only from the innermost branch, so any miss falls through to the throw.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.cbt.R;

/** Basket row that is only checked or unchecked: checkbox, name and the line under it. */
public final class LayoutSelectableBasketCheckboxItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView document;

  private LayoutSelectableBasketCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView name, @NonNull TextView document) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.name = name;
    this.document = document;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectableBasketCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_selectable_basket_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectableBasketCheckboxItemBinding bind(@NonNull View rootView) {
    // The field names differ from the layout ids: checkbox comes from checkboxImageView, name from
    // itemNameTextView and document from itemSubtitleTextView.
    int id = R.id.checkboxImageView;
    ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
    // Each nested check updates id before searching, so falling out of any level leaves id on the
    // view that returned null.
    if (checkbox != null) {
      id = R.id.itemNameTextView;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name != null) {
        id = R.id.itemSubtitleTextView;
        TextView document = ViewBindings.findChildViewById(rootView, id);
        if (document != null) {
          // The root must be a LinearLayout; another root type fails at this cast.
          return new LayoutSelectableBasketCheckboxItemBinding((LinearLayout) rootView, checkbox,
              name, document);
        }
      }
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
