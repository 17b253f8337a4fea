/*
 * Gives typed access to the bf_card_scanner_screen layout: a camera preview with an overlay, a
 * scan button for each method, a manual code input, a scanned-code label, a progress bar, two
 * constraint groups, and an included NFC scan layout. inflate builds the tree and passes its root
 * to bind. bind looks up the thirteen views by id in a fixed order. The included layout is wrapped
 * in its own LayoutNfcScanBinding via that class's bind. A missing view ends the lookups with a
 * NullPointerException naming its id.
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

/** View binding of layout bf_card_scanner_screen. */
public final class BfCardScannerScreenBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton backButton;

  @NonNull
  public final android.view.View cameraOverlay;

  @NonNull
  public final com.google.android.material.button.MaterialButton cameraScanButton;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so one
   * call shows or hides the camera-scan views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group cameraScanGroup;

  @NonNull
  public final android.widget.EditText codeInput;

  @NonNull
  public final com.google.android.material.button.MaterialButton nfcScanButton;

  /**
   * Binding of an included layout rather than a plain view; its views are reached through this
   * object's own fields.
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
  public final android.widget.ProgressBar scannerProgress;

  @NonNull
  public final androidx.constraintlayout.widget.Group scanningMethodSwitchGroup;

  /**
   * CameraX PreviewView in which the camera preview is drawn.
   */
  @NonNull
  public final androidx.camera.view.PreviewView viewFinder;

  /**
   * Public and unchecked; nfcScanLayout must already be a built LayoutNfcScanBinding, which bind
   * creates from the included view.
   */
  public BfCardScannerScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.button.MaterialButton backButton, @NonNull android.view.View cameraOverlay, @NonNull com.google.android.material.button.MaterialButton cameraScanButton, @NonNull androidx.constraintlayout.widget.Group cameraScanGroup, @NonNull android.widget.EditText codeInput, @NonNull com.google.android.material.button.MaterialButton nfcScanButton, @NonNull LayoutNfcScanBinding nfcScanLayout, @NonNull com.google.android.material.button.MaterialButton okBtn, @NonNull com.google.android.material.button.MaterialButton resumeScanBtn, @NonNull android.widget.TextView scannedCode, @NonNull android.widget.ProgressBar scannerProgress, @NonNull androidx.constraintlayout.widget.Group scanningMethodSwitchGroup, @NonNull androidx.camera.view.PreviewView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraOverlay = cameraOverlay;
    this.cameraScanButton = cameraScanButton;
    this.cameraScanGroup = cameraScanGroup;
    this.codeInput = codeInput;
    this.nfcScanButton = nfcScanButton;
    this.nfcScanLayout = nfcScanLayout;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannerProgress = scannerProgress;
    this.scanningMethodSwitchGroup = scanningMethodSwitchGroup;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfCardScannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfCardScannerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind requires. Attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bf_card_scanner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfCardScannerScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the view being sought. Because nfcScanLayout is
    // checked sixth, a missing okBtn is only detected after the NFC binding has been built.
    missingId: {
      id = R.id.backButton;
      com.google.android.material.button.MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      android.view.View cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.cameraScanButton;
      com.google.android.material.button.MaterialButton cameraScanButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanButton == null) {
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

      id = R.id.nfcScanButton;
      com.google.android.material.button.MaterialButton nfcScanButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanButton == null) {
        break missingId;
      }

      // The included layout is found by its id as a plain View, checked for null like the others,
      // and only then handed to LayoutNfcScanBinding.bind.
      id = R.id.nfcScanLayout;
      View nfcScanLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanLayoutView == null) {
        break missingId;
      }
      // Not inside a null check, so an exception thrown by LayoutNfcScanBinding.bind is not caught
      // here and propagates out of this bind.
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

      id = R.id.viewFinder;
      androidx.camera.view.PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // All thirteen views are present; the root must also be a ConstraintLayout, or this cast
      // throws.
      return new BfCardScannerScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, cameraOverlay, cameraScanButton, cameraScanGroup, codeInput, nfcScanButton, nfcScanLayout, okBtn, resumeScanBtn, scannedCode, scannerProgress, scanningMethodSwitchGroup, viewFinder);
    }
    // Names the first view that was not found by its resource name and throws, so no partial
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

