/*
 * Binds the views of the verification_scanner_screen layout to public final fields, including a
 * nested binding for an included sub-layout. The inflate overloads build the tree and call bind.
 * bind looks up fifteen required children by id in alphabetical order of their field names.
 * Fourteen of these are typed views, while the nfcScanLayout view is wrapped by
 * LayoutNfcScanBinding.bind before later lookups continue. Any missing id ends the lookups and
 * throws a NullPointerException naming it. Otherwise the private constructor stores every result,
 * so a returned binding has no null field.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout verification_scanner_screen. */
public final class VerificationScannerScreenBinding implements ViewBinding {
  /**
   * The root is kept private and returned only through getRoot; every lookup searches beneath it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * This nested ConstraintLayout is a distinct view from rootView, located by id like the other
   * children.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton cameraScanBtn;

  /**
   * cameraScanGroup and scanningMethodSwitchGroup are ConstraintLayout Groups, so one visibility
   * change on either affects every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group cameraScanGroup;

  @NonNull
  public final android.widget.EditText codeInput;

  @NonNull
  public final com.google.android.material.button.MaterialButton enterIdBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton nfcScanBtn;

  /**
   * This field is a binding object rather than a view: it wraps the view found under
   * R.id.nfcScanLayout, and that layout's own views are reached through it.
   */
  @NonNull
  public final LayoutNfcScanBinding nfcScanLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton okBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton resumeScanBtn;

  @NonNull
  public final android.widget.TextView scannedCode;

  @NonNull
  public final com.google.android.material.button.MaterialButton scannerCloseBtn;

  @NonNull
  public final android.widget.ProgressBar scannerProgress;

  @NonNull
  public final androidx.constraintlayout.widget.Group scanningMethodSwitchGroup;

  @NonNull
  public final android.widget.TextView troubleTitle;

  /**
   * This is a CameraX PreviewView. It shows nothing until a camera Preview use case is given its
   * surface provider, which this class does not do.
   */
  @NonNull
  public final androidx.camera.view.PreviewView viewFinder;

  /**
   * The constructor is private and called only by bind once all fifteen lookups have succeeded;
   * each field is assigned once.
   */
  private VerificationScannerScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout, @NonNull com.google.android.material.button.MaterialButton cameraScanBtn, @NonNull androidx.constraintlayout.widget.Group cameraScanGroup, @NonNull android.widget.EditText codeInput, @NonNull com.google.android.material.button.MaterialButton enterIdBtn, @NonNull com.google.android.material.button.MaterialButton nfcScanBtn, @NonNull LayoutNfcScanBinding nfcScanLayout, @NonNull com.google.android.material.button.MaterialButton okBtn, @NonNull com.google.android.material.button.MaterialButton resumeScanBtn, @NonNull android.widget.TextView scannedCode, @NonNull com.google.android.material.button.MaterialButton scannerCloseBtn, @NonNull android.widget.ProgressBar scannerProgress, @NonNull androidx.constraintlayout.widget.Group scanningMethodSwitchGroup, @NonNull android.widget.TextView troubleTitle, @NonNull androidx.camera.view.PreviewView viewFinder) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cameraScanBtn = cameraScanBtn;
    this.cameraScanGroup = cameraScanGroup;
    this.codeInput = codeInput;
    this.enterIdBtn = enterIdBtn;
    this.nfcScanBtn = nfcScanBtn;
    this.nfcScanLayout = nfcScanLayout;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannerProgress = scannerProgress;
    this.scanningMethodSwitchGroup = scanningMethodSwitchGroup;
    this.troubleTitle = troubleTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationScannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationScannerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent. A root added that way stays attached
    // even if bind then throws.
    View root = inflater.inflate(R.layout.verification_scanner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationScannerScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this labelled block leaves it equal to the
    // first missing id in lookup order. For example, if only codeInput were absent, the three
    // earlier lookups succeed and id is R.id.codeInput at the break.
    missingId: {
      id = R.id.bottomLayout;
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cameraScanBtn;
      com.google.android.material.button.MaterialButton cameraScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanBtn == null) {
        break missingId;
      }

      id = R.id.cameraScanGroup;
      androidx.constraintlayout.widget.Group cameraScanGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanGroup == null) {
        break missingId;
      }

      id = R.id.codeInput;
      android.widget.EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.enterIdBtn;
      com.google.android.material.button.MaterialButton enterIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterIdBtn == null) {
        break missingId;
      }

      id = R.id.nfcScanBtn;
      com.google.android.material.button.MaterialButton nfcScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanBtn == null) {
        break missingId;
      }

      id = R.id.nfcScanLayout;
      // The included layout's root is fetched as a plain View, because the typed access to its
      // contents comes from the nested binding built next.
      View nfcScanLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanLayoutView == null) {
        break missingId;
      }
      // This runs only when the included root was found. If the nested bind throws, the exception
      // leaves this method as is, and the lookups from okBtn onward are not attempted.
      LayoutNfcScanBinding nfcScanLayout = LayoutNfcScanBinding.bind(nfcScanLayoutView);

      id = R.id.okBtn;
      com.google.android.material.button.MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.resumeScanBtn;
      com.google.android.material.button.MaterialButton resumeScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeScanBtn == null) {
        break missingId;
      }

      id = R.id.scannedCode;
      android.widget.TextView scannedCode = ViewBindings.findChildViewById(rootView, id);
      if (scannedCode == null) {
        break missingId;
      }

      id = R.id.scannerCloseBtn;
      com.google.android.material.button.MaterialButton scannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.scannerProgress;
      android.widget.ProgressBar scannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (scannerProgress == null) {
        break missingId;
      }

      id = R.id.scanningMethodSwitchGroup;
      androidx.constraintlayout.widget.Group scanningMethodSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanningMethodSwitchGroup == null) {
        break missingId;
      }

      id = R.id.troubleTitle;
      android.widget.TextView troubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (troubleTitle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      androidx.camera.view.PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new VerificationScannerScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomLayout, cameraScanBtn, cameraScanGroup, codeInput, enterIdBtn, nfcScanBtn, nfcScanLayout, okBtn, resumeScanBtn, scannedCode, scannerCloseBtn, scannerProgress, scanningMethodSwitchGroup, troubleTitle, viewFinder);
    }
    // getResourceName gives the package:type/entry form of the failing id, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
