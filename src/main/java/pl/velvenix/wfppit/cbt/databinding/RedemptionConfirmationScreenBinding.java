/*
 * Binds the redemption_confirmation_screen layout to typed fields for its toolbar, voucher and
 * redeemer confirmation items and OK button. Since the constructor is private, inflate and bind
 * are the only ways to get an instance, and both end in bind's id checks. bind looks up the four
 * children in a fixed order, returning a complete binding or throwing on the first one that is
 * absent.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout redemption_confirmation_screen. */
public final class RedemptionConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConfirmationScreenItem voucherInfo;

  @NonNull
  public final ConfirmationScreenItem redeemerInfo;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Private, so every instance has gone through bind and holds all four views.
   */
  private RedemptionConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ConfirmationScreenItem voucherInfo, @NonNull ConfirmationScreenItem redeemerInfo, @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.voucherInfo = voucherInfo;
    this.redeemerInfo = redeemerInfo;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, which runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.redemption_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionConfirmationScreenBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so when a lookup fails it identifies the failing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // voucherInfo and redeemerInfo share the ConfirmationScreenItem type; only their ids tell
      // them apart.
      id = R.id.voucherInfo;
      ConfirmationScreenItem voucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfo == null) {
        break missingId;
      }

      id = R.id.redeemerInfo;
      ConfirmationScreenItem redeemerInfo = ViewBindings.findChildViewById(rootView, id);
      if (redeemerInfo == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RedemptionConfirmationScreenBinding((ConstraintLayout) rootView, toolbar, voucherInfo, redeemerInfo, okBtn);
    }
    // Only the first missing view is reported; for example, if both voucherInfo and okBtn are
    // absent, the message names voucherInfo because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
