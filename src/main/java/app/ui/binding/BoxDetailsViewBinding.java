/*
 * Groups three container-and-number pairs for box details: the current box, a generated box and an
 * old box, each pairing a LinearLayout with a TextView for its number. The caller finds every view
 * first and passes all six to the public constructor. The fields are final and set once there.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_box_details, inflated into BoxDetailsView.
 */
public final class BoxDetailsViewBinding {
  @NonNull
  public final LinearLayout boxContainer;

  @NonNull
  public final TextView boxNumber;

  @NonNull
  public final LinearLayout generatedBoxContainer;

  @NonNull
  public final TextView generatedBoxNumber;

  @NonNull
  public final LinearLayout oldBoxContainer;

  @NonNull
  public final TextView oldBoxNumber;

  public BoxDetailsViewBinding(@NonNull LinearLayout boxContainer, @NonNull TextView boxNumber, @NonNull LinearLayout generatedBoxContainer, @NonNull TextView generatedBoxNumber, @NonNull LinearLayout oldBoxContainer, @NonNull TextView oldBoxNumber) {
    this.boxContainer = boxContainer;
    this.boxNumber = boxNumber;
    this.generatedBoxContainer = generatedBoxContainer;
    this.generatedBoxNumber = generatedBoxNumber;
    this.oldBoxContainer = oldBoxContainer;
    this.oldBoxNumber = oldBoxNumber;
  }
}
