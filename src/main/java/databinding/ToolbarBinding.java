/*
 * Binds the layout_srf_toolbar_details layout, a Toolbar root that holds a card type text, a more
 * button, a detail text and a report-as-lost button. It is used standalone through inflate, and
 * also as the nested toolbar of the receive cards details binding, which hands the included root
 * straight to bind. bind finds the four children in order and throws, naming the first id that is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_srf_toolbar_details. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final ImageButton moreBtn;

  /**
   * Filled from the view with id numberOfValue, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView detailView;

  @NonNull
  public final MaterialButton reportAsLostBtn;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView cardType, @NonNull ImageButton moreBtn, @NonNull TextView detailView, @NonNull MaterialButton reportAsLostBtn) {
    this.rootView = rootView;
    this.cardType = cardType;
    this.moreBtn = moreBtn;
    this.detailView = detailView;
    this.reportAsLostBtn = reportAsLostBtn;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; false makes inflate return the Toolbar root that bind
    // casts.
    View root = inflater.inflate(R.layout.layout_srf_toolbar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The lookup id is numberOfValue, so a layout lacking it is reported under that name, not
      // detailView.
      id = R.id.numberOfValue;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.reportAsLostBtn;
      MaterialButton reportAsLostBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportAsLostBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root passed in is not a Toolbar.
      return new ToolbarBinding((Toolbar) rootView, cardType, moreBtn, detailView, reportAsLostBtn);
    }
    // Only the break reaches here, with id at the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
