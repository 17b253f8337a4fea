/*
 * Holds five group-and-value pairs for card information: batch, box, household id, reference
 * number and sequence. Each pair is a LinearLayout container and the TextView for its value, found
 * by the caller and passed to the public constructor. Unlike the screen bindings, it keeps no root
 * field and has no getRoot.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_card_info, inflated into CardInfoView.
 */
public final class CardInfoBinding {
  @NonNull
  public final LinearLayout batchGroup;

  @NonNull
  public final TextView batchValue;

  @NonNull
  public final LinearLayout boxGroup;

  @NonNull
  public final TextView boxNumber;

  @NonNull
  public final LinearLayout householdIdGroup;

  @NonNull
  public final TextView householdValue;

  @NonNull
  public final LinearLayout referenceNumberGroup;

  @NonNull
  public final TextView referenceNumberValue;

  @NonNull
  public final LinearLayout sequenceGroup;

  @NonNull
  public final TextView sequenceValue;

  /**
   * All ten arguments alternate LinearLayout and TextView in field order. A swapped pair of the
   * same type compiles without complaint.
   */
  public CardInfoBinding(@NonNull LinearLayout batchGroup, @NonNull TextView batchValue, @NonNull LinearLayout boxGroup, @NonNull TextView boxNumber, @NonNull LinearLayout householdIdGroup, @NonNull TextView householdValue, @NonNull LinearLayout referenceNumberGroup, @NonNull TextView referenceNumberValue, @NonNull LinearLayout sequenceGroup, @NonNull TextView sequenceValue) {
    this.batchGroup = batchGroup;
    this.batchValue = batchValue;
    this.boxGroup = boxGroup;
    this.boxNumber = boxNumber;
    this.householdIdGroup = householdIdGroup;
    this.householdValue = householdValue;
    this.referenceNumberGroup = referenceNumberGroup;
    this.referenceNumberValue = referenceNumberValue;
    this.sequenceGroup = sequenceGroup;
    this.sequenceValue = sequenceValue;
  }
}
