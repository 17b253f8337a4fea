/*
 * Binds the inflated et_food_distribution_scanner_screen layout to typed fields for a CameraX
 * PreviewView, a CameraOverlayView, a close image button, a scanned-code text, a resume button, a
 * progress bar, a code entry field and an OK button. Instances come only from bind, since the
 * constructor is private, and both inflate overloads end there. bind resolves the eight views in
 * order and throws a NullPointerException naming the first ID it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;

/** View binding of layout et_food_distribution_scanner_screen. */
public final class FoodDistributionScannerScreenBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind obtains it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final CameraOverlayView cameraOverlay;

  @NonNull
  public final ImageButton scannerCloseBtn;

  @NonNull
  public final TextView scannedCode;

  @NonNull
  public final MaterialButton resumeScanBtn;

  @NonNull
  public final ProgressBar scannerProgress;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final MaterialButton okBtn;

  private FoodDistributionScannerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView viewFinder, @NonNull CameraOverlayView cameraOverlay, @NonNull ImageButton scannerCloseBtn, @NonNull TextView scannedCode, @NonNull MaterialButton resumeScanBtn, @NonNull ProgressBar scannerProgress, @NonNull EditText codeInput, @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.cameraOverlay = cameraOverlay;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannedCode = scannedCode;
    this.resumeScanBtn = resumeScanBtn;
    this.scannerProgress = scannerProgress;
    this.codeInput = codeInput;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDistributionScannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDistributionScannerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false because an attaching inflate would hand back parent instead of the layout
    // root. bind needs the root, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.et_food_distribution_scanner_screen, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDistributionScannerScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.viewFinder;
      // The generic findChildViewById result is cast to PreviewView on assignment. A view with
      // this ID but a different class throws ClassCastException and never reaches the missing-ID
      // message.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      CameraOverlayView cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.scannerCloseBtn;
      ImageButton scannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.scannedCode;
      TextView scannedCode = ViewBindings.findChildViewById(rootView, id);
      if (scannedCode == null) {
        break missingId;
      }

      // Lookups go in field declaration order, which puts resumeScanBtn before scannerProgress.
      // That order decides which ID is reported when several views are missing.
      id = R.id.resumeScanBtn;
      MaterialButton resumeScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeScanBtn == null) {
        break missingId;
      }

      id = R.id.scannerProgress;
      ProgressBar scannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (scannerProgress == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new FoodDistributionScannerScreenBinding((ConstraintLayout) rootView, viewFinder, cameraOverlay, scannerCloseBtn, scannedCode, resumeScanBtn, scannerProgress, codeInput, okBtn);
    }
    // For example, if cameraOverlay is absent, id is R.id.cameraOverlay, the message ends in
    // id/cameraOverlay, and none of the later six views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
