/*
 * Binds the NFC scan layout, whose only required child is a description text view inside a
 * LinearLayout root. Both inflate overloads delegate to bind. bind succeeds when that one view is
 * found under the root and otherwise throws naming it.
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

/** View binding of layout layout_nfc_scan. */
public final class LayoutNfcScanBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView nfcScanDescription;

  /**
   * Private, so instances come only from bind, which has already confirmed the description view
   * exists.
   */
  private LayoutNfcScanBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView nfcScanDescription) {
    this.rootView = rootView;
    this.nfcScanDescription = nfcScanDescription;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNfcScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater; the explicit addView below attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNfcScanBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports the description view's id.
    missingId: {
      id = R.id.nfcScanDescription;
      android.widget.TextView nfcScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new LayoutNfcScanBinding((android.widget.LinearLayout) rootView, nfcScanDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
