/*
 * Binds a read-only basket row for list display, a LinearLayout root with a name text and a second
 * text line held in document. Its structure matches the grid row: only the three-argument inflate,
 * no ViewBinding interface. bind searches name then subtitle and throws for the first one it
 * cannot find.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.cbt.R;

/** Basket row shown in a list, read only: name and the line under it. */
public final class LayoutSimpleLinearBasketItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView document;

  private LayoutSimpleLinearBasketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView document) {
    this.rootView = rootView;
    this.name = name;
    this.document = document;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleLinearBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_linear_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleLinearBasketItemBinding bind(@NonNull View rootView) {
    // Layout id itemNameTextView feeds name, and itemSubtitleTextView feeds document; the search
    // stays under the given root.
    int id = R.id.itemNameTextView;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name != null) {
      id = R.id.itemSubtitleTextView;
      TextView document = ViewBindings.findChildViewById(rootView, id);
      if (document != null) {
        // Reached with both texts present; a root that is not a LinearLayout throws at the cast.
        return new LayoutSimpleLinearBasketItemBinding((LinearLayout) rootView, name, document);
      }
    }
    // id still holds the view whose lookup returned null, turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
