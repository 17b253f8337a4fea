/*
 * Holds the views of one scanned document item: its label and value, a matched description, and
 * two ConstraintLayout Groups for the matched and unmatched states. The caller finds all five
 * views and passes them to the public constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.Group;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_scanning_item, inflated into ScanningItemView.
 */
public final class ScanningItemViewBinding {
  @NonNull
  public final TextView documentLabel;

  @NonNull
  public final TextView matchedDescription;

  /**
   * Setting a Group's visibility applies to every view it references, so one call switches a whole
   * state's views.
   */
  @NonNull
  public final Group documentMatchedGroup;

  @NonNull
  public final Group documentUnmatchedGroup;

  @NonNull
  public final TextView documentValue;

  public ScanningItemViewBinding(@NonNull TextView documentLabel, @NonNull TextView matchedDescription, @NonNull Group documentMatchedGroup, @NonNull Group documentUnmatchedGroup, @NonNull TextView documentValue) {
    this.documentLabel = documentLabel;
    this.matchedDescription = matchedDescription;
    this.documentMatchedGroup = documentMatchedGroup;
    this.documentUnmatchedGroup = documentUnmatchedGroup;
    this.documentValue = documentValue;
  }
}
