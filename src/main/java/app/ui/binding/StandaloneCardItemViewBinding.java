/*
 * Holds the views of one standalone card row, handed in through the public constructor. It does no
 * lookup and no null check, so the @NonNull marks rely on the caller passing real views.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_item_standalone_card, added to StandaloneCardItemView.
 */
public final class StandaloneCardItemViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cardDistributionDate;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView conflictImage;

  @NonNull
  public final ImageButton removeBtn;

  public StandaloneCardItemViewBinding(@NonNull ConstraintLayout root, @NonNull TextView cardDistributionDate, @NonNull TextView cardLabel, @NonNull TextView cardNumber, @NonNull ImageView conflictImage, @NonNull ImageButton removeBtn) {
    this.root = root;
    this.cardDistributionDate = cardDistributionDate;
    this.cardLabel = cardLabel;
    this.cardNumber = cardNumber;
    this.conflictImage = conflictImage;
    this.removeBtn = removeBtn;
  }

  /**
   * Returns the same object as the public root field. The class does not implement ViewBinding, so
   * it cannot be passed where a ViewBinding is expected.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
