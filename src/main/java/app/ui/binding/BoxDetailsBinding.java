/*
 * Immutable holder for the child views of one of two layouts; the caller locates every view itself
 * and passes it to the matching constructor, as nothing is inflated or looked up here. Both
 * layouts share the fields, so each field's declared type is a supertype of the two views it may
 * hold, and a reader must know which constructor built the instance before casting a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;

// Holds the views of one of two screens; what each field refers to depends on the
// constructor used. The root view is not kept.
public final class BoxDetailsBinding {
  public final MaterialButton confirmButton;

  public final MaterialButton helpButton;

  public final TextView boxCodeOrDistributorName;

  public final TextView descriptionOrBatchNumber;

  public final TextView statusText;

  public final TextView statusMessageOrSearchTitle;

  public final TextView warningText;

  /**
   * Typed View because it holds a BoxDetailsView from the first constructor or an ImageView from
   * the second; cast only after knowing which constructor built this instance.
   */
  public final View boxDetailsOrIcon;

  /**
   * Typed View since the first constructor passes a ConstraintLayout and the second a constraint
   * Group.
   */
  public final View searchHintLayout;

  public final EditText searchEditText;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * Maps parameters by role, not by position: textView2 becomes statusText, and boxCode and
   * description take the slots the second constructor fills with distributor name and batch
   * number.
   */
  public BoxDetailsBinding(ConstraintLayout rootView, TextView boxCode, BoxDetailsView boxDetails,
      MaterialButton confirmButton, TextView description, MaterialButton helpButton,
      ConstraintLayout searchHintLayout, TextView textView2, ProgressBar progressBar,
      EditText searchEditText, TextView statusMessage, Toolbar toolbar, TextView warningMessage) {
    this.boxCodeOrDistributorName = boxCode;
    this.boxDetailsOrIcon = boxDetails;
    this.confirmButton = confirmButton;
    this.descriptionOrBatchNumber = description;
    this.helpButton = helpButton;
    this.searchHintLayout = searchHintLayout;
    this.statusText = textView2;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.statusMessageOrSearchTitle = statusMessage;
    this.toolbar = toolbar;
    this.warningText = warningMessage;
  }

  /**
   * Fills the same fields from the second layout: distributorName, batchNumber and searchTitle
   * take the slots the first constructor uses for box code, description and status message, so
   * code shared by both screens reads them under one name.
   */
  public BoxDetailsBinding(ConstraintLayout rootView, MaterialButton confirmButton,
      ImageView boxIcon, TextView distributorName, TextView batchNumber, TextView statusText,
      Group searchHintLayout, EditText searchEditText, TextView searchTitle, TextView warningText,
      ProgressBar progressBar, MaterialButton helpButton, Toolbar toolbar) {
    this.confirmButton = confirmButton;
    this.boxDetailsOrIcon = boxIcon;
    this.boxCodeOrDistributorName = distributorName;
    this.descriptionOrBatchNumber = batchNumber;
    this.statusText = statusText;
    this.searchHintLayout = searchHintLayout;
    this.searchEditText = searchEditText;
    this.statusMessageOrSearchTitle = searchTitle;
    this.warningText = warningText;
    this.progressBar = progressBar;
    this.helpButton = helpButton;
    this.toolbar = toolbar;
  }
}
