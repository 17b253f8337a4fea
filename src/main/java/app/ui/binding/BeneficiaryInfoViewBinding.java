/*
 * Holds the three views of a beneficiary header: an icon, the name and a FlexboxLayout container.
 * The class has no lookup of its own, so the caller finds the views and passes them to the public
 * constructor, and the fields never change after that.
 */
package app.ui.binding;

import com.google.android.flexbox.FlexboxLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_beneficiary_info, inflated into BeneficiaryInfoView.
 */
public final class BeneficiaryInfoViewBinding {
  @NonNull
  public final ImageView beneficiaryIcon;

  @NonNull
  public final TextView beneficiaryName;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  public BeneficiaryInfoViewBinding(@NonNull ImageView beneficiaryIcon, @NonNull TextView beneficiaryName, @NonNull FlexboxLayout flexboxLayout) {
    this.beneficiaryIcon = beneficiaryIcon;
    this.beneficiaryName = beneficiaryName;
    this.flexboxLayout = flexboxLayout;
  }
}
