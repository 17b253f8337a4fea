/*
 * Keeps typed references to the views of the layout bf_add_edit_id_screen so callers avoid
 * repeated lookups. The two-argument inflate builds that layout detached from parent, finds each
 * required child by id, and throws on the first one that is absent. It then hands the views to the
 * constructor that sets variant to 0, and the three-argument inflate wraps it and may add the root
 * to parent. The other constructors fill the same fields with different view classes and fix their
 * own variant, so the concrete class behind a field is known only from variant. getRoot casts root
 * back to ConstraintLayout whatever the variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/**
 * Every field is final, so once a constructor returns, variant and the view references never
 * change.
 */
public final class AddEditIdScreenBinding {
  // Which layout this instance holds; the meaning of the view fields depends on it.
  public final int variant;

  @NonNull
  public final View root;

  @NonNull
  public final View beneficiaryInfo;

  /**
   * The only view field typed narrower than View: each of the eight constructors passes a TextView
   * here, so callers can set its text without a cast.
   */
  @NonNull
  public final TextView documentNumberLabel;

  /**
   * Typed View because constructors pass unlike classes here, for example a TextView in variant 0,
   * an ImageView in variant 4 and a MaterialButton in variant 6; cast according to variant before
   * using anything beyond View.
   */
  @NonNull
  public final View documentTypeLabel;

  @NonNull
  public final View toolbarTitle;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View saveButton;

  @NonNull
  public final View documentNumberEditText;

  @NonNull
  public final View documentTypeSpinner;

  @NonNull
  public final View toolbar;

  /**
   * The only constructor whose variant comes from the caller, so it is the only way to get
   * variants 1 and 2 or any other number. Arguments land in fields by name, not by their usual
   * role: documentNumberEditText takes a TextView, toolbarTitle a ConstraintLayout and
   * documentTypeSpinner a ProgressBar.
   */
  public AddEditIdScreenBinding(@NonNull ConstraintLayout root, @NonNull View beneficiaryInfo,
      @NonNull View cancelButton, @NonNull View saveButton,
      @NonNull TextView documentNumberEditText, @NonNull ConstraintLayout toolbarTitle,
      @NonNull TextView documentNumberLabel, @NonNull ProgressBar documentTypeSpinner,
      @NonNull Toolbar toolbar, @NonNull TextView documentTypeLabel, int variant) {
    this.variant = variant;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.documentNumberEditText = documentNumberEditText;
    this.toolbarTitle = toolbarTitle;
    this.documentNumberLabel = documentNumberLabel;
    this.documentTypeSpinner = documentTypeSpinner;
    this.toolbar = toolbar;
    this.documentTypeLabel = documentTypeLabel;
  }

  /**
   * Returns a variant-0 binding whose fields hold the concrete classes looked up below, or throws
   * NullPointerException naming the first required id that was not found.
   */
  @NonNull
  public static AddEditIdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, which leaves attaching to the three-argument overload.
    View root = inflater.inflate(R.layout.bf_add_edit_id_screen, parent, false);
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping the return so control reaches the exception below. Lookups run in a fixed order, so
    // only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.beneficiaryInfo;
      // findChildViewById searches the inflated tree and yields null when no view carries the id;
      // the cast throws ClassCastException if the view found is of another class.
      BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) ViewBindings.findChildViewById(root, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelButton = (Button) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      EditText documentNumberEditText = (EditText) ViewBindings.findChildViewById(root, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.documentNumberLabel;
      TextView documentNumberLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (documentNumberLabel == null) {
        break missingId;
      }

      id = R.id.documentTypeLabel;
      TextView documentTypeLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (documentTypeLabel == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      Spinner documentTypeSpinner = (Spinner) ViewBindings.findChildViewById(root, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveButton = (Button) ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // These argument classes match the constructor taking BeneficiaryInfoView, Button and
      // EditText exactly, so that one is chosen and variant becomes 0.
      return new AddEditIdScreenBinding((ConstraintLayout) root, beneficiaryInfo, cancelButton,
          documentNumberEditText, documentNumberLabel, documentTypeLabel, documentTypeSpinner,
          saveButton, toolbar, toolbarTitle);
    }
    // getResourceName yields the full name, such as package:id/cancelBtn when the cancel button is
    // absent, so the message points at the layout entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each branch, default included, performs the same cast, so the result is root for every
   * variant; root must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    // Variants 3 and 8, fixed by two of the constructors, have no case of their own and go to
    // default.
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (ConstraintLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 4:
        return (ConstraintLayout) root;
      case 5:
        return (ConstraintLayout) root;
      case 6:
        return (ConstraintLayout) root;
      case 7:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  /**
   * Fixes variant at 3; root is accepted as any View and beneficiaryInfo is a Barrier, while
   * cancelButton, saveButton, documentNumberEditText and documentTypeSpinner all take TextViews.
   */
  public AddEditIdScreenBinding(@NonNull View root, @NonNull Barrier beneficiaryInfo,
      @NonNull TextView documentNumberLabel, @NonNull TextView documentTypeLabel,
      @NonNull TextView toolbarTitle, @NonNull TextView cancelButton,
      @NonNull TextView saveButton, @NonNull TextView documentNumberEditText,
      @NonNull TextView documentTypeSpinner, @NonNull View toolbar) {
    this.variant = 3;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.documentNumberLabel = documentNumberLabel;
    this.documentTypeLabel = documentTypeLabel;
    this.toolbarTitle = toolbarTitle;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeSpinner = documentTypeSpinner;
    this.toolbar = toolbar;
  }

  /**
   * Fixes variant at 5; beneficiaryInfo is a RecyclerView, cancelButton a MaterialButton and
   * saveButton a ProgressBar, so code written for variant 0 must not cast these fields to its
   * classes.
   */
  public AddEditIdScreenBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView beneficiaryInfo, @NonNull TextView documentNumberLabel,
      @NonNull MaterialButton cancelButton, @NonNull TextView documentTypeLabel,
      @NonNull ProgressBar saveButton, @NonNull TextView toolbarTitle, @NonNull Toolbar toolbar,
      @NonNull TextView documentNumberEditText, @NonNull TextView documentTypeSpinner) {
    this.variant = 5;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.documentNumberLabel = documentNumberLabel;
    this.cancelButton = cancelButton;
    this.documentTypeLabel = documentTypeLabel;
    this.saveButton = saveButton;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeSpinner = documentTypeSpinner;
  }

  /**
   * Fixes variant at 0 and is the constructor the two-argument inflate calls; its parameter
   * classes are the ones inflate looks up, such as Spinner for documentTypeSpinner and EditText
   * for documentNumberEditText.
   */
  public AddEditIdScreenBinding(@NonNull ConstraintLayout root,
      @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull Button cancelButton,
      @NonNull EditText documentNumberEditText, @NonNull TextView documentNumberLabel,
      @NonNull TextView documentTypeLabel, @NonNull Spinner documentTypeSpinner,
      @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.variant = 0;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.documentNumberEditText = documentNumberEditText;
    this.documentNumberLabel = documentNumberLabel;
    this.documentTypeLabel = documentTypeLabel;
    this.documentTypeSpinner = documentTypeSpinner;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Fixes variant at 7. Parameter order differs from the fields: saveButton comes first and root
   * sixth, so a positional call must follow it; cancelButton here is a NestedScrollView and
   * toolbarTitle a ConfirmationScreenItem.
   */
  public AddEditIdScreenBinding(@NonNull FrameLayout saveButton,
      @NonNull FrameLayout documentTypeLabel, @NonNull LinearLayout beneficiaryInfo,
      @NonNull TextView documentNumberLabel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout root, @NonNull NestedScrollView cancelButton,
      @NonNull MaterialButton documentNumberEditText,
      @NonNull ConfirmationScreenItem toolbarTitle,
      @NonNull ConfirmationScreenItem documentTypeSpinner) {
    this.variant = 7;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.documentNumberLabel = documentNumberLabel;
    this.saveButton = saveButton;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeLabel = documentTypeLabel;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
    this.documentTypeSpinner = documentTypeSpinner;
  }

  /**
   * Fixes variant at 4; toolbar is a ProgressBar and cancelButton an AppCompatSpinner, so the
   * field names do not describe the views in this variant.
   */
  public AddEditIdScreenBinding(@NonNull ConstraintLayout root,
      @NonNull TextView documentNumberLabel, @NonNull ImageButton beneficiaryInfo,
      @NonNull AppCompatSpinner cancelButton, @NonNull TextInputEditText saveButton,
      @NonNull MaterialButton documentNumberEditText, @NonNull ImageView documentTypeLabel,
      @NonNull MaterialButton toolbarTitle, @NonNull TextInputEditText documentTypeSpinner,
      @NonNull ProgressBar toolbar) {
    this.variant = 4;
    this.root = root;
    this.documentNumberLabel = documentNumberLabel;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeLabel = documentTypeLabel;
    this.toolbarTitle = toolbarTitle;
    this.documentTypeSpinner = documentTypeSpinner;
    this.toolbar = toolbar;
  }

  /**
   * Fixes variant at 8, which getRoot serves through its default branch; documentTypeSpinner is a
   * RecyclerView and documentNumberEditText a LinearProgressIndicator.
   */
  public AddEditIdScreenBinding(@NonNull ConstraintLayout root,
      @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull MaterialButton cancelButton,
      @NonNull CardInfoView saveButton, @NonNull LinearProgressIndicator documentNumberEditText,
      @NonNull ConstraintLayout toolbarTitle, @NonNull TextView documentNumberLabel,
      @NonNull Toolbar toolbar, @NonNull TextView documentTypeLabel,
      @NonNull RecyclerView documentTypeSpinner) {
    this.variant = 8;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.documentNumberEditText = documentNumberEditText;
    this.toolbarTitle = toolbarTitle;
    this.documentNumberLabel = documentNumberLabel;
    this.toolbar = toolbar;
    this.documentTypeLabel = documentTypeLabel;
    this.documentTypeSpinner = documentTypeSpinner;
  }

  /**
   * Fixes variant at 6; toolbar holds a PreviewView and beneficiaryInfo a CameraOverlayView.
   */
  public AddEditIdScreenBinding(@NonNull ConstraintLayout root,
      @NonNull CameraOverlayView beneficiaryInfo, @NonNull EditText documentNumberEditText,
      @NonNull MaterialButton cancelButton, @NonNull ProgressBar saveButton,
      @NonNull MaterialButton documentTypeLabel, @NonNull TextView documentNumberLabel,
      @NonNull ImageButton toolbarTitle, @NonNull ProgressBar documentTypeSpinner,
      @NonNull PreviewView toolbar) {
    this.variant = 6;
    this.root = root;
    this.beneficiaryInfo = beneficiaryInfo;
    this.documentNumberEditText = documentNumberEditText;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.documentTypeLabel = documentTypeLabel;
    this.documentNumberLabel = documentNumberLabel;
    this.toolbarTitle = toolbarTitle;
    this.documentTypeSpinner = documentTypeSpinner;
    this.toolbar = toolbar;
  }


  /** Inflates the screen, attaching it to parent when asked. */
  @NonNull
  public static AddEditIdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The missing-view exception and the variant-0 result of the two-argument overload apply here
    // too; since attaching comes only after every lookup succeeds, a failed lookup never leaves a
    // view in parent.
    AddEditIdScreenBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // The root already carries layout params built from parent during inflation, so addView
      // keeps them.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

}
