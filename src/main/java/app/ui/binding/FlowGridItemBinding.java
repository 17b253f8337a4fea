/*
 * Inflates the flow grid item layout straight into a given parent and returns a binding to its
 * description text and icon image, both found among the parent's children. If either view is
 * absent, the call throws a NullPointerException naming that resource rather than returning a
 * half-filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.velvenix.wfppit.cbt.R;
import androidx.viewbinding.ViewBindings;

public final class FlowGridItemBinding {
  public final TextView description;

  public final ImageView icon;

  public FlowGridItemBinding(
      TextView description,
      ImageView icon) {
    this.description = description;
    this.icon = icon;
  }

  public static FlowGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required because the layout is attached to it and every lookup below searches
    // it, not the inflated view alone.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_flow_grid_item, parent);
    int id;
    missingId:
    {
      final TextView description = (TextView) ViewBindings.findChildViewById(parent, R.id.flowDescription);
      if (description == null) {
        id = R.id.flowDescription;
        break missingId;
      }
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(parent, R.id.flowIcon);
      if (icon == null) {
        id = R.id.flowIcon;
        break missingId;
      }
      return new FlowGridItemBinding(description, icon);
    }
    final String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
