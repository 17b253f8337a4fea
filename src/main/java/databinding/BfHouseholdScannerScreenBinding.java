/*
 * Binds the inflated bf_household_scanner_screen layout to typed fields for a CameraX PreviewView,
 * a close image button, a progress bar, a scanned-code text, a code entry field, and OK and resume
 * buttons. The inflate overloads create the view tree and pass its root to bind, which can also
 * wrap a root inflated elsewhere. bind resolves the seven views in declaration order and stops at
 * the first missing ID with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout bf_household_scanner_screen. */
public final class BfHouseholdScannerScreenBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. Its static type requires the layout root
   * to be a ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.camera.view.PreviewView viewFinder;

  @NonNull
  public final android.widget.ImageButton scannerCloseBtn;

  @NonNull
  public final android.widget.ProgressBar scannerProgress;

  @NonNull
  public final android.widget.TextView scannedCode;

  @NonNull
  public final android.widget.EditText codeInput;

  @NonNull
  public final com.google.android.material.button.MaterialButton okBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton resumeScanBtn;

  public BfHouseholdScannerScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.camera.view.PreviewView viewFinder, @NonNull android.widget.ImageButton scannerCloseBtn, @NonNull android.widget.ProgressBar scannerProgress, @NonNull android.widget.TextView scannedCode, @NonNull android.widget.EditText codeInput, @NonNull com.google.android.material.button.MaterialButton okBtn, @NonNull com.google.android.material.button.MaterialButton resumeScanBtn) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannerProgress = scannerProgress;
    this.scannedCode = scannedCode;
    this.codeInput = codeInput;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfHouseholdScannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfHouseholdScannerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, since an attaching inflate returns
    // the parent and not the layout root that bind must receive. The addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.bf_household_scanner_screen, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfHouseholdScannerScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path below reports the ID that caused the break.
    int id;
    missingId: {
      id = R.id.viewFinder;
      // findChildViewById is generic, so its result is cast to PreviewView on assignment. A view
      // with this ID but a different class throws ClassCastException instead of taking the
      // missing-ID path.
      androidx.camera.view.PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.scannerCloseBtn;
      android.widget.ImageButton scannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.scannerProgress;
      android.widget.ProgressBar scannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (scannerProgress == null) {
        break missingId;
      }

      id = R.id.scannedCode;
      android.widget.TextView scannedCode = ViewBindings.findChildViewById(rootView, id);
      if (scannedCode == null) {
        break missingId;
      }

      id = R.id.codeInput;
      android.widget.EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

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

      // Only reached once all seven lookups returned non-null views.
      return new BfHouseholdScannerScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, viewFinder, scannerCloseBtn, scannerProgress, scannedCode, codeInput, okBtn, resumeScanBtn);
    }
    // For example, if okBtn is absent, id still equals R.id.okBtn and the message ends with the
    // resource name id/okBtn; resumeScanBtn is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
