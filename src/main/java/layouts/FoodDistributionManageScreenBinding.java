/*
 * Carries the witness row's root and four child views, all passed in already found. There is no
 * inflate or bind here, so the caller does every lookup, and getRoot hands back the row's
 * ConstraintLayout.
 */
package layouts;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The witness row (layout_item_witness) as WitnessesAdapter builds it from its own lookups; kind
 * says which row the holder stands for (8 = witness).
 */
public final class FoodDistributionManageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView witnessIdNumberLabel;

  @NonNull
  public final TextView witnessIdNumberValue;

  @NonNull
  public final ImageView witnessMoreBtn;

  @NonNull
  public final TextView witnessNumber;

  public final int kind;

  public FoodDistributionManageScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView witnessIdNumberLabel,
      @NonNull TextView witnessIdNumberValue, @NonNull ImageView witnessMoreBtn, @NonNull TextView witnessNumber, int kind) {
    this.rootView = rootView;
    this.witnessIdNumberLabel = witnessIdNumberLabel;
    this.witnessIdNumberValue = witnessIdNumberValue;
    this.witnessMoreBtn = witnessMoreBtn;
    this.witnessNumber = witnessNumber;
    this.kind = kind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
