/*
 * Binds the zw_card_verification_success_screen layout and exposes its ten named children as typed
 * final fields: two custom info views, two MaterialButtons, a LinearProgressIndicator, text views,
 * a nested ConstraintLayout, a toolbar and a RecyclerView. Callers go through inflate, which
 * inflates the layout and forwards the root to bind, or call bind directly. bind resolves the ids
 * alphabetically and throws on the first absent one, so a returned binding has every field set.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;

/** View binding of layout zw_card_verification_success_screen. */
public final class ZwCardVerificationSuccessScreenBinding implements ViewBinding {
  /**
   * Top view of the layout, returned through getRoot; kept private so that callers use the
   * ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final CardInfoView cardInfoView;

  @NonNull
  public final TextView cardMatched;

  @NonNull
  public final ConstraintLayout cardScannedLayout;

  @NonNull
  public final MaterialButton distributeBtn;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView witnessesRecyclerView;

  /**
   * Takes eleven positional arguments; cancelBtn and distributeBtn are both MaterialButtons, and
   * cardMatched and toolbarTitle are both TextViews, so a swap within either pair compiles without
   * error.
   */
  public ZwCardVerificationSuccessScreenBinding(@NonNull ConstraintLayout rootView, @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull MaterialButton cancelBtn, @NonNull CardInfoView cardInfoView, @NonNull TextView cardMatched, @NonNull ConstraintLayout cardScannedLayout, @NonNull MaterialButton distributeBtn, @NonNull LinearProgressIndicator progressBar, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RecyclerView witnessesRecyclerView) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.cardInfoView = cardInfoView;
    this.cardMatched = cardMatched;
    this.cardScannedLayout = cardScannedLayout;
    this.distributeBtn = distributeBtn;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.witnessesRecyclerView = witnessesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwCardVerificationSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwCardVerificationSuccessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater derive layout parameters while the attach flag stays
    // false; the addView below runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.zw_card_verification_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwCardVerificationSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break leaves id naming the missing view. With ten
    // checks in alphabetical order, a missing cardMatched, for example, is reported after the
    // first three succeed, and the last six are never attempted.
    missingId: {
      id = R.id.beneficiaryInfo;
      BeneficiaryInfoView beneficiaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardInfoView;
      CardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoView == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      TextView cardMatched = ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      ConstraintLayout cardScannedLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      MaterialButton distributeBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Here progressBar must be a LinearProgressIndicator; the generic lookup casts on
      // assignment, so a plain ProgressBar under this id throws ClassCastException.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.witnessesRecyclerView;
      RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      // Built only after all ten lookups return non-null; the root must be a ConstraintLayout, or
      // the cast throws.
      return new ZwCardVerificationSuccessScreenBinding((ConstraintLayout) rootView, beneficiaryInfo, cancelBtn, cardInfoView, cardMatched, cardScannedLayout, distributeBtn, progressBar, toolbar, toolbarTitle, witnessesRecyclerView);
    }
    // Turns the remembered numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
