/*
 * Ties the scanner layout's views to typed fields so callers need no lookups of their own. Each
 * inflate overload creates the layout without attaching it, adds it to the parent only when asked,
 * and then hands the root to bind. bind looks up fourteen required children by id in a fixed
 * order. It either builds the binding or throws an error naming the first id it could not find.
 * Fields are set once in the private constructor, so every field is non-null once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_scanner_screen (send-and-receive scanner); nfcScanLayout is the NFC prompt include, bound by its root. */
public final class SrfScannerScreenBinding implements ViewBinding {
  /**
   * The layout's root. bind casts it to ConstraintLayout, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cameraScanBtn;

  @NonNull
  public final Group cameraScanGroup;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final MaterialButton finishScanBtn;

  @NonNull
  public final MaterialButton nfcScanBtn;

  /**
   * Wraps only the include's root view. The include's own children are not bound here, so callers
   * reach them through getRoot() of this field.
   */
  @NonNull
  public final ViewBinding nfcScanLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton resumeScanBtn;

  @NonNull
  public final TextView scannedCode;

  @NonNull
  public final TextView scannedCodeLabel;

  @NonNull
  public final ImageButton scannerCloseBtn;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group scanningMethodSwitchGroup;

  @NonNull
  public final MaterialButton setPiId;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private SrfScannerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cameraScanBtn, @NonNull Group cameraScanGroup, @NonNull EditText codeInput, @NonNull MaterialButton finishScanBtn, @NonNull MaterialButton nfcScanBtn, @NonNull ViewBinding nfcScanLayout, @NonNull ProgressBar progressBar, @NonNull MaterialButton resumeScanBtn, @NonNull TextView scannedCode, @NonNull TextView scannedCodeLabel, @NonNull ImageButton scannerCloseBtn, @NonNull Group scanningMethodSwitchGroup, @NonNull MaterialButton setPiId, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraScanBtn = cameraScanBtn;
    this.cameraScanGroup = cameraScanGroup;
    this.codeInput = codeInput;
    this.finishScanBtn = finishScanBtn;
    this.nfcScanBtn = nfcScanBtn;
    this.nfcScanLayout = nfcScanLayout;
    this.progressBar = progressBar;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannedCodeLabel = scannedCodeLabel;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scanningMethodSwitchGroup = scanningMethodSwitchGroup;
    this.setPiId = setPiId;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfScannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build layout params for the
    // root. Use the three-argument form when the root's layout attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfScannerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent still
    // supplies layout params, then adds the view by hand. attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.srf_scanner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SrfScannerScreenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was absent, which
    // the error message reads.
    int id;
    // Each null check breaks out of this labelled block. Only a run in which all fourteen lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.cameraScanBtn;
      // ViewBindings.findChildViewById searches under the root's children, not the root itself,
      // and returns null when nothing matches.
      MaterialButton cameraScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanBtn == null) {
        break missingId;
      }

      id = R.id.cameraScanGroup;
      Group cameraScanGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanGroup == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.finishScanBtn;
      MaterialButton finishScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishScanBtn == null) {
        break missingId;
      }

      id = R.id.nfcScanBtn;
      MaterialButton nfcScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanBtn == null) {
        break missingId;
      }

      id = R.id.nfcScanLayout;
      // Looked up as a plain View, so the include's root may be of any view type.
      View nfcScanLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanLayoutView == null) {
        break missingId;
      }
      // The lambda implements ViewBinding's single getRoot method by returning the include's root
      // view.
      ViewBinding nfcScanLayout = () -> nfcScanLayoutView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resumeScanBtn;
      MaterialButton resumeScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeScanBtn == null) {
        break missingId;
      }

      id = R.id.scannedCode;
      TextView scannedCode = ViewBindings.findChildViewById(rootView, id);
      if (scannedCode == null) {
        break missingId;
      }

      id = R.id.scannedCodeLabel;
      TextView scannedCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (scannedCodeLabel == null) {
        break missingId;
      }

      id = R.id.scannerCloseBtn;
      ImageButton scannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.scanningMethodSwitchGroup;
      Group scanningMethodSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanningMethodSwitchGroup == null) {
        break missingId;
      }

      id = R.id.setPiId;
      MaterialButton setPiId = ViewBindings.findChildViewById(rootView, id);
      if (setPiId == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type fails only once every view
      // has been found.
      return new SrfScannerScreenBinding((ConstraintLayout) rootView, cameraScanBtn, cameraScanGroup, codeInput, finishScanBtn, nfcScanBtn, nfcScanLayout, progressBar, resumeScanBtn, scannedCode, scannedCodeLabel, scannerCloseBtn, scanningMethodSwitchGroup, setPiId, viewFinder);
    }
    // getResourceName gives the package:type/entry form. For example, a missing progressBar ends
    // the message with :id/progressBar after the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
