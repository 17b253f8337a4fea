/*
 * Plain holder for the views of a scanner screen. It inflates and looks up nothing, so whoever
 * constructs it supplies all eight views and the variant, and the final fields keep those values.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a camera scanner screen with manual code entry, looked up by the screen itself. The
 * variant only tells the callers' layouts apart.
 */
public final class BFHouseholdScannerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final MaterialButton resumeScanBtn;

  @NonNull
  public final TextView scannedCode;

  @NonNull
  public final ImageButton scannerCloseBtn;

  @NonNull
  public final ProgressBar scannerProgress;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Stored as given and read nowhere in this class.
   */
  public final int variant;

  /**
   * The arguments are positional, and okBtn and resumeScanBtn are both MaterialButton, so passing
   * those two in swapped order still compiles.
   */
  public BFHouseholdScannerBinding(@NonNull ConstraintLayout root, @NonNull EditText codeInput, @NonNull MaterialButton okBtn, @NonNull MaterialButton resumeScanBtn, @NonNull TextView scannedCode, @NonNull ImageButton scannerCloseBtn, @NonNull ProgressBar scannerProgress, @NonNull PreviewView viewFinder, int variant) {
    this.root = root;
    this.codeInput = codeInput;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannerProgress = scannerProgress;
    this.viewFinder = viewFinder;
    this.variant = variant;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the public root field.
    return root;
  }
}
