/*
 * Binds the seventeen required children of the verification_screen layout to public final fields.
 * Those children are plain views, six ConstraintLayout Groups and a nested
 * LayoutVerificationLabelsBinding. The inflate overloads build the view tree and pass its root to
 * bind. bind searches for each child by id in a fixed order, which starts with toolbar and is not
 * alphabetical. That order decides which id the NullPointerException names when several are
 * missing. Only bind reaches the private constructor, so every field of a returned binding is set.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout verification_screen. */
public final class VerificationScreenBinding implements ViewBinding {
  /**
   * This private root is returned by getRoot and is the view every lookup in bind searches
   * beneath.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * scanDocumentView and cardScanView are ConstraintLayouts nested inside the root and are found
   * by id like the other children.
   */
  @NonNull
  public final ConstraintLayout scanDocumentView;

  @NonNull
  public final TextView documentNumberText;

  @NonNull
  public final TextView idNotFoundText;

  @NonNull
  public final ConstraintLayout cardScanView;

  @NonNull
  public final TextView cardValueText;

  /**
   * This field is a binding rather than a view. It wraps the included layout found under
   * R.id.labelsLayout, and the views inside it are reached through it.
   */
  @NonNull
  public final LayoutVerificationLabelsBinding labelsLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Each of the six Group fields references other views in the layout, and changing a Group's
   * visibility shows or hides all of them together.
   */
  @NonNull
  public final Group scanDocumentGroup;

  @NonNull
  public final Group matchedDocumentGroup;

  @NonNull
  public final Group idNotFoundGroup;

  @NonNull
  public final Group scanCardGroup;

  @NonNull
  public final Group cardMatchedGroup;

  @NonNull
  public final Group cardNotFoundGroup;

  /**
   * The constructor is private and is called only from bind after all seventeen lookups succeed;
   * fields are assigned once and never reassigned.
   */
  private VerificationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ConstraintLayout scanDocumentView, @NonNull TextView documentNumberText, @NonNull TextView idNotFoundText, @NonNull ConstraintLayout cardScanView, @NonNull TextView cardValueText, @NonNull LayoutVerificationLabelsBinding labelsLayout, @NonNull FrameLayout messageContainer, @NonNull TextView message, @NonNull ProgressBar progressBar, @NonNull MaterialButton okBtn, @NonNull Group scanDocumentGroup, @NonNull Group matchedDocumentGroup, @NonNull Group idNotFoundGroup, @NonNull Group scanCardGroup, @NonNull Group cardMatchedGroup, @NonNull Group cardNotFoundGroup) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scanDocumentView = scanDocumentView;
    this.documentNumberText = documentNumberText;
    this.idNotFoundText = idNotFoundText;
    this.cardScanView = cardScanView;
    this.cardValueText = cardValueText;
    this.labelsLayout = labelsLayout;
    this.messageContainer = messageContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.okBtn = okBtn;
    this.scanDocumentGroup = scanDocumentGroup;
    this.matchedDocumentGroup = matchedDocumentGroup;
    this.idNotFoundGroup = idNotFoundGroup;
    this.scanCardGroup = scanCardGroup;
    this.cardMatchedGroup = cardMatchedGroup;
    this.cardNotFoundGroup = cardNotFoundGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to turn its XML layout_ attributes
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: a parent only supplies layout params, and a true flag
    // leads to addView below. That flag therefore needs a non-null parent, and the added root
    // stays attached if bind throws.
    View root = inflater.inflate(R.layout.verification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a miss leaves it holding the failing id when
    // control breaks out of this labelled block. For instance, with toolbar found and
    // scanDocumentView absent, the message names scanDocumentView even if later views are also
    // missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scanDocumentView;
      ConstraintLayout scanDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentView == null) {
        break missingId;
      }

      id = R.id.documentNumberText;
      TextView documentNumberText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberText == null) {
        break missingId;
      }

      id = R.id.idNotFoundText;
      TextView idNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (idNotFoundText == null) {
        break missingId;
      }

      id = R.id.cardScanView;
      ConstraintLayout cardScanView = ViewBindings.findChildViewById(rootView, id);
      if (cardScanView == null) {
        break missingId;
      }

      id = R.id.cardValueText;
      TextView cardValueText = ViewBindings.findChildViewById(rootView, id);
      if (cardValueText == null) {
        break missingId;
      }

      id = R.id.labelsLayout;
      // The local View keeps the field's name, while the wrapped result goes into
      // binding_labelsLayout, which is the value later stored in the labelsLayout field.
      View labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }
      // This runs only after the included root is found. An exception from the nested bind
      // propagates out unchanged and skips the remaining lookups.
      LayoutVerificationLabelsBinding binding_labelsLayout = LayoutVerificationLabelsBinding.bind(labelsLayout);

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scanDocumentGroup;
      Group scanDocumentGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanDocumentGroup == null) {
        break missingId;
      }

      id = R.id.matchedDocumentGroup;
      Group matchedDocumentGroup = ViewBindings.findChildViewById(rootView, id);
      if (matchedDocumentGroup == null) {
        break missingId;
      }

      id = R.id.idNotFoundGroup;
      Group idNotFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (idNotFoundGroup == null) {
        break missingId;
      }

      id = R.id.scanCardGroup;
      Group scanCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanCardGroup == null) {
        break missingId;
      }

      id = R.id.cardMatchedGroup;
      Group cardMatchedGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchedGroup == null) {
        break missingId;
      }

      id = R.id.cardNotFoundGroup;
      Group cardNotFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardNotFoundGroup == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new VerificationScreenBinding((ConstraintLayout) rootView, toolbar, scanDocumentView, documentNumberText, idNotFoundText, cardScanView, cardValueText, binding_labelsLayout, messageContainer, message, progressBar, okBtn, scanDocumentGroup, matchedDocumentGroup, idNotFoundGroup, scanCardGroup, cardMatchedGroup, cardNotFoundGroup);
    }
    // The failing numeric id is converted to its resource name so the thrown message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
