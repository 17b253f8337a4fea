/*
 * Binds the card number block's views. bind looks up three required children under the given root
 * and wraps them, with the root itself, in one holder whose fields never change. The root must be
 * a LinearLayout, because it is cast for both rootView and rootLayout. A child missing from the
 * tree ends bind with a NullPointerException that names that child's resource.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout layout_card_details (the card number block of the card details screen). */
public final class NfcScanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final ViewGroup contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private NfcScanLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull ViewGroup contentLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcScanLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    // The lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ViewGroup contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a child, so both fields hold the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new NfcScanLayoutBinding((LinearLayout) rootView, cardNumber, cardNumberLabel, contentLayout, rootLayout);
    }
    // Reached only through a break. getResourceName gives the full name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
