/*
 * Gives typed access to the views of the srf_report_card_screen layout through public final
 * fields, so callers skip repeated id lookups. Both inflate overloads create the view tree and
 * pass its root to bind. bind looks up twelve required children by id beneath that root and hands
 * them to the private constructor, which makes bind the only way to get an instance. If any child
 * is absent, bind stops at the first missing one and throws, so a returned binding never holds a
 * null field.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_report_card_screen. */
public final class SrfReportCardScreenBinding implements ViewBinding {
  /**
   * The layout's root view is kept private and handed out only by getRoot; every public field
   * below is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout cardDetails;

  /**
   * A ConstraintLayout Group draws nothing itself: setting its visibility shows or hides all the
   * views it references at once.
   */
  @NonNull
  public final Group moreCardGroup;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Only bind calls this, and only after all twelve lookups returned non-null views; each field is
   * assigned here once and never changes.
   */
  private SrfReportCardScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView cardType, @NonNull TextView titleText, @NonNull TextView nameText, @NonNull FrameLayout cardDetails, @NonNull Group moreCardGroup, @NonNull TextView messageText, @NonNull EditText inputField, @NonNull TextView footerText, @NonNull ProgressBar progressBar, @NonNull MaterialButton confirmButton, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cardType = cardType;
    this.titleText = titleText;
    this.nameText = nameText;
    this.cardDetails = cardDetails;
    this.moreCardGroup = moreCardGroup;
    this.messageText = messageText;
    this.inputField = inputField;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfReportCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML have no container to build
    // layout params from, and the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfReportCardScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root. Attaching, when requested, is done by the explicit addView below, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.srf_report_card_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent by addView stays attached.
    return bind(root);
  }

  @NonNull
  public static SrfReportCardScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and a miss breaks out of this labelled block
    // with that id still set. For example, with toolbar present and cardType absent, id holds
    // R.id.cardType when the block exits.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      FrameLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.moreCardGroup;
      Group moreCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreCardGroup == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SrfReportCardScreenBinding((ConstraintLayout) rootView, toolbar, cardType, titleText, nameText, cardDetails, moreCardGroup, messageText, inputField, footerText, progressBar, confirmButton, actionButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
