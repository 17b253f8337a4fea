/*
 * Holds the three views of one document grid item, a name, a description and an icon, filled by
 * its caller through the public constructor. There is no root field and no getRoot.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** Views of layout layout_document_grid_item, looked up by DocumentGridItemView. */
public final class LayoutDocumentGridItemBinding {
  @NonNull
  public final TextView documentDescription;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final TextView documentName;

  /**
   * Takes description, icon, name in that order; passing the two TextViews in the other order
   * would swap documentDescription and documentName.
   */
  public LayoutDocumentGridItemBinding(@NonNull TextView documentDescription, @NonNull ImageView documentIcon, @NonNull TextView documentName) {
    this.documentDescription = documentDescription;
    this.documentIcon = documentIcon;
    this.documentName = documentName;
  }
}
