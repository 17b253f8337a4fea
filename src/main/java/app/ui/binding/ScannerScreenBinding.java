/*
 * Inflates one of two scanner layouts, the plain scanner screen or the food distribution scanner
 * screen, and wraps their views in one binding type so both screens share the same fields. Each
 * factory inflates without attaching to the parent, then checks ten ids in a fixed order, keeping
 * the id about to be looked up in id. The first null lookup falls out of the nested ifs to the
 * throw, which names that id. Only when all ten are present is a binding built, with the inflated
 * view as its ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;
import androidx.viewbinding.ViewBindings;

public final class ScannerScreenBinding {
  /**
   * The inflated layout itself, which must be a ConstraintLayout or the factory's cast fails.
   */
  public final ConstraintLayout root;

  public final EditText codeInput;

  public final MaterialButton okBtn;

  public final MaterialButton resumeScanBtn;

  public final TextView scannedCode;

  public final ImageButton scannerCloseBtn;

  /**
   * Filled from the view with id scannerProgress; the separate progressBar view is only checked
   * for presence.
   */
  public final ProgressBar scannerProgress;

  public final PreviewView viewFinder;

  /**
   * Stores the eight views as given; the factories in this class pass 3 for the plain scanner
   * layout and 2 for the food distribution one.
   */
  public ScannerScreenBinding(
      ConstraintLayout root,
      EditText codeInput,
      MaterialButton okBtn,
      MaterialButton resumeScanBtn,
      TextView scannedCode,
      ImageButton scannerCloseBtn,
      ProgressBar scannerProgress,
      PreviewView viewFinder,
      int variant) {
    this.root = root;
    this.codeInput = codeInput;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannerProgress = scannerProgress;
    this.viewFinder = viewFinder;
  }

  /**
   * Each id assignment must come before its lookup, so a failed lookup is reported under its own
   * id and not the previous one's.
   */
  public static ScannerScreenBinding inflateScannerScreen(
      LayoutInflater inflater, ViewGroup parent) {
    // Passing false keeps the new view out of parent, so the caller decides when to add it, while
    // parent still supplies its layout parameters.
    View view = inflater.inflate(R.layout.ne_scanner_screen, parent, false);
    int id = R.id.cameraOverlay;
    CameraOverlayView cameraOverlay =
        (CameraOverlayView) ViewBindings.findChildViewById(view, R.id.cameraOverlay);
    // The camera overlay and the scan group must exist, but neither is kept in the binding.
    if (cameraOverlay != null) {
      id = R.id.cameraScanGroup;
      Group group =
          (Group) ViewBindings.findChildViewById(view, R.id.cameraScanGroup);
      if (group != null) {
        id = R.id.codeInput;
        EditText codeInput =
            (EditText) ViewBindings.findChildViewById(view, R.id.codeInput);
        if (codeInput != null) {
          id = R.id.okBtn;
          MaterialButton materialButton =
              (MaterialButton) ViewBindings.findChildViewById(view, R.id.okBtn);
          // Example: if okBtn is missing, id already holds R.id.okBtn, this test fails, every
          // enclosing if is skipped and the exception message ends with okBtn's resource name.
          if (materialButton != null) {
            id = R.id.progressBar;
            ProgressBar progressBar =
                (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
              id = R.id.resumeScanBtn;
              MaterialButton materialButton1 =
                  (MaterialButton) ViewBindings.findChildViewById(view, R.id.resumeScanBtn);
              if (materialButton1 != null) {
                id = R.id.scannedCode;
                TextView textView =
                    (TextView) ViewBindings.findChildViewById(view, R.id.scannedCode);
                if (textView != null) {
                  id = R.id.scannerCloseBtn;
                  ImageButton imageButton =
                      (ImageButton) ViewBindings.findChildViewById(view, R.id.scannerCloseBtn);
                  if (imageButton != null) {
                    id = R.id.scannerProgress;
                    ProgressBar progressBar1 =
                        (ProgressBar) ViewBindings.findChildViewById(view, R.id.scannerProgress);
                    if (progressBar1 != null) {
                      id = R.id.viewFinder;
                      PreviewView viewFinder =
                          (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                      // If the layout's top view is not a ConstraintLayout, the root cast throws a
                      // ClassCastException rather than the NullPointerException below.
                      if (viewFinder != null)
                        return new ScannerScreenBinding((ConstraintLayout)view,
                            codeInput, materialButton,
                            materialButton1, textView,
                            imageButton,
                            progressBar1,
                            viewFinder, 3);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // missing view exactly.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Runs the same checks in the same order as inflateScannerScreen, against the food distribution
   * layout; only the layout and the number handed to the constructor differ.
   */
  public static ScannerScreenBinding inflateFoodDistributionScannerScreen(
      LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.et_food_distribution_scanner_screen, parent, false);
    int id = R.id.cameraOverlay;
    CameraOverlayView cameraOverlay =
        (CameraOverlayView) ViewBindings.findChildViewById(view, R.id.cameraOverlay);
    if (cameraOverlay != null) {
      id = R.id.cameraScanGroup;
      Group group =
          (Group) ViewBindings.findChildViewById(view, R.id.cameraScanGroup);
      if (group != null) {
        id = R.id.codeInput;
        EditText codeInput =
            (EditText) ViewBindings.findChildViewById(view, R.id.codeInput);
        if (codeInput != null) {
          id = R.id.okBtn;
          MaterialButton materialButton =
              (MaterialButton) ViewBindings.findChildViewById(view, R.id.okBtn);
          if (materialButton != null) {
            id = R.id.progressBar;
            ProgressBar progressBar =
                (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
              id = R.id.resumeScanBtn;
              MaterialButton materialButton1 =
                  (MaterialButton) ViewBindings.findChildViewById(view, R.id.resumeScanBtn);
              if (materialButton1 != null) {
                id = R.id.scannedCode;
                TextView textView =
                    (TextView) ViewBindings.findChildViewById(view, R.id.scannedCode);
                if (textView != null) {
                  id = R.id.scannerCloseBtn;
                  ImageButton imageButton =
                      (ImageButton) ViewBindings.findChildViewById(view, R.id.scannerCloseBtn);
                  if (imageButton != null) {
                    id = R.id.scannerProgress;
                    ProgressBar progressBar1 =
                        (ProgressBar) ViewBindings.findChildViewById(view, R.id.scannerProgress);
                    if (progressBar1 != null) {
                      id = R.id.viewFinder;
                      PreviewView viewFinder =
                          (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                      if (viewFinder != null)
                        return new ScannerScreenBinding((ConstraintLayout)view,
                            codeInput, materialButton,
                            materialButton1, textView,
                            imageButton,
                            progressBar1,
                            viewFinder, 2);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any null lookup above ends here, with id naming the view that failed.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
