/*
 * Holds one card row: the card number, a damaged label, and the more and remove image buttons
 * inside a ConstraintLayout root.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_item_card, added to CardItemView.
 */
public final class CardItemBinding {
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView damagedLabel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final ImageButton removeBtn;

  public CardItemBinding(@NonNull TextView cardNumber, @NonNull TextView damagedLabel, @NonNull ConstraintLayout root, @NonNull ImageButton moreBtn, @NonNull ImageButton removeBtn) {
    this.cardNumber = cardNumber;
    this.damagedLabel = damagedLabel;
    this.root = root;
    this.moreBtn = moreBtn;
    this.removeBtn = removeBtn;
  }

  /**
   * Not an override, because the class does not implement ViewBinding. It returns the same object
   * as the public root field.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
