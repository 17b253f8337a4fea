/*
 * Gives typed access to the srf_receive_cards_details_screen layout. It includes a nested
 * ToolbarBinding for the view with id toolbar, a CustomRecyclerView, box details, status texts, a
 * button layout, and accept, deny and undo buttons. inflate builds the hierarchy. bind finds the
 * toolbar first, wraps it through ToolbarBinding.bind, then looks up the eleven remaining views in
 * declaration order. The result is either a binding with every field set or a NullPointerException
 * naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_receive_cards_details_screen. */
public final class SrfReceiveCardsDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding, not a view: its root is the view with id toolbar, and its fields give that
   * toolbar's children.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView toFromText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deniedTextView;

  /**
   * Here reason is a read-only TextView, unlike the editable reason in the deny screen's binding.
   */
  @NonNull
  public final TextView reason;

  @NonNull
  public final BoxDetailsView boxDetails;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final MaterialButton denyBtn;

  @NonNull
  public final MaterialButton undoBtn;

  /**
   * Private; instances come only from bind.
   */
  private SrfReceiveCardsDetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView toFromText, @NonNull TextView date, @NonNull TextView deniedTextView, @NonNull TextView reason, @NonNull BoxDetailsView boxDetails, @NonNull CustomRecyclerView customRecyclerView, @NonNull ProgressBar progressBar, @NonNull LinearLayout buttonsLayout, @NonNull MaterialButton acceptBtn, @NonNull MaterialButton denyBtn, @NonNull MaterialButton undoBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toFromText = toFromText;
    this.date = date;
    this.deniedTextView = deniedTextView;
    this.reason = reason;
    this.boxDetails = boxDetails;
    this.customRecyclerView = customRecyclerView;
    this.progressBar = progressBar;
    this.buttonsLayout = buttonsLayout;
    this.acceptBtn = acceptBtn;
    this.denyBtn = denyBtn;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfReceiveCardsDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfReceiveCardsDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; false keeps the returned view as the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.srf_receive_cards_details_screen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfReceiveCardsDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View, because ToolbarBinding.bind casts it to Toolbar and finds its
      // children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the other lookups, so a toolbar child that is not found throws from
      // ToolbarBinding.bind with that child's id, before any of this layout's own ids are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toFromText;
      TextView toFromText = ViewBindings.findChildViewById(rootView, id);
      if (toFromText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deniedTextView;
      TextView deniedTextView = ViewBindings.findChildViewById(rootView, id);
      if (deniedTextView == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.boxDetails;
      BoxDetailsView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.acceptBtn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.denyBtn;
      MaterialButton denyBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBtn == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      MaterialButton undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the inflated root to be a ConstraintLayout.
      return new SrfReceiveCardsDetailsScreenBinding((ConstraintLayout) rootView, binding_toolbar, toFromText, date, deniedTextView, reason, boxDetails, customRecyclerView, progressBar, buttonsLayout, acceptBtn, denyBtn, undoBtn);
    }
    // Only the break reaches here. For instance, if customRecyclerView is absent while the six
    // views before it exist, id is R.id.customRecyclerView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
