/*
 * Binds layout_item_box, a ConstraintLayout row, exposing its buttons, texts, image views, groups,
 * containers and a BoxDetailsView as public fields. inflate creates the row and calls bind. bind
 * looks up each child by id in turn and stops at the first absent one with an exception naming it.
 * Three fields are not lookups. boxItemLayout is the root itself, and receiveButton and
 * undoDenialButton are the same objects as acceptBtn and undoBtn, so listeners or text set through
 * one name show through the other. The constructor is public, so a binding can also be built from
 * views obtained elsewhere, without these checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;

/** View binding of layout layout_item_box, the row of BoxItemView. */
public final class LayoutItemBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final BoxDetailsView boxDetails;

  /**
   * boxItemLayout is the root view, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout boxItemLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton cancelHandOverBtn;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deniedTextView;

  @NonNull
  public final MaterialButton denyBtn;

  @NonNull
  public final MaterialButton handOverBtn;

  /**
   * handOverViewGroup and toFromTextAndDate are ConstraintLayout Group helpers. Setting visibility
   * on a Group applies it to every view the Group references, so each one switches several views
   * at once.
   */
  @NonNull
  public final Group handOverViewGroup;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final TextView numberOfValue;

  @NonNull
  public final TextView toFromLabel;

  @NonNull
  public final TextView toFromText;

  @NonNull
  public final Group toFromTextAndDate;

  @NonNull
  public final MaterialButton undoBtn;

  @NonNull
  public final ImageButton goToDetailsButton;

  @NonNull
  public final LinearLayout boxContainer;

  @NonNull
  public final MaterialButton scanButton;

  /** The accept button, under the name the receive tab's adapters use. */
  @NonNull
  public final MaterialButton receiveButton;

  /** The undo button, under the name the receive tab's adapters use. */
  @NonNull
  public final MaterialButton undoDenialButton;

  @NonNull
  public final ImageButton showBoxDetailsBtn;

  @NonNull
  public final FrameLayout btnActionCardContainer;

  @NonNull
  public final FrameLayout btnSelectCardContainer;

  @NonNull
  public final FrameLayout layoutCardContainer;

  /**
   * Unlike bind, the public constructor checks nothing. It takes receiveButton and
   * undoDenialButton as separate arguments, so their pairing with acceptBtn and undoBtn only holds
   * when the caller passes the same objects, as bind does.
   */
  public LayoutItemBoxBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton acceptBtn, @NonNull ImageView actionIcon, @NonNull TextView actionLabel, @NonNull BoxDetailsView boxDetails, @NonNull ConstraintLayout boxItemLayout, @NonNull LinearLayout buttonsLayout, @NonNull ImageButton cancelHandOverBtn, @NonNull TextView cardType, @NonNull TextView date, @NonNull TextView deniedTextView, @NonNull MaterialButton denyBtn, @NonNull MaterialButton handOverBtn, @NonNull Group handOverViewGroup, @NonNull ImageButton moreBtn, @NonNull TextView numberOfValue, @NonNull TextView toFromLabel, @NonNull TextView toFromText, @NonNull Group toFromTextAndDate, @NonNull MaterialButton undoBtn, @NonNull ImageButton goToDetailsButton, @NonNull LinearLayout boxContainer, @NonNull MaterialButton scanButton, @NonNull MaterialButton receiveButton, @NonNull MaterialButton undoDenialButton, @NonNull ImageButton showBoxDetailsBtn, @NonNull FrameLayout btnActionCardContainer, @NonNull FrameLayout btnSelectCardContainer, @NonNull FrameLayout layoutCardContainer) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.boxDetails = boxDetails;
    this.boxItemLayout = boxItemLayout;
    this.buttonsLayout = buttonsLayout;
    this.cancelHandOverBtn = cancelHandOverBtn;
    this.cardType = cardType;
    this.date = date;
    this.deniedTextView = deniedTextView;
    this.denyBtn = denyBtn;
    this.handOverBtn = handOverBtn;
    this.handOverViewGroup = handOverViewGroup;
    this.moreBtn = moreBtn;
    this.numberOfValue = numberOfValue;
    this.toFromLabel = toFromLabel;
    this.toFromText = toFromText;
    this.toFromTextAndDate = toFromTextAndDate;
    this.undoBtn = undoBtn;
    this.goToDetailsButton = goToDetailsButton;
    this.boxContainer = boxContainer;
    this.scanButton = scanButton;
    this.receiveButton = receiveButton;
    this.undoDenialButton = undoDenialButton;
    this.showBoxDetailsBtn = showBoxDetailsBtn;
    this.btnActionCardContainer = btnActionCardContainer;
    this.btnSelectCardContainer = btnSelectCardContainer;
    this.layoutCardContainer = layoutCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params only. The explicit addView then attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first null breaks out with id set to that view's id. For
    // a row lacking both date and scanButton, the message names date, since it is checked earlier.
    missingId: {
      id = R.id.acceptBtn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.boxDetails;
      BoxDetailsView boxDetails = ViewBindings.findChildViewById(rootView, id);
      if (boxDetails == null) {
        break missingId;
      }

      // The root doubles as boxItemLayout. This cast runs once acceptBtn, actionIcon, actionLabel
      // and boxDetails have been found, so a root that is not a ConstraintLayout throws
      // ClassCastException before any later lookup.
      ConstraintLayout boxItemLayout = (ConstraintLayout) rootView;

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancelHandOverBtn;
      ImageButton cancelHandOverBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelHandOverBtn == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deniedTextView;
      TextView deniedTextView = ViewBindings.findChildViewById(rootView, id);
      if (deniedTextView == null) {
        break missingId;
      }

      id = R.id.denyBtn;
      MaterialButton denyBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBtn == null) {
        break missingId;
      }

      id = R.id.handOverBtn;
      MaterialButton handOverBtn = ViewBindings.findChildViewById(rootView, id);
      if (handOverBtn == null) {
        break missingId;
      }

      id = R.id.handOverViewGroup;
      Group handOverViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (handOverViewGroup == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.numberOfValue;
      TextView numberOfValue = ViewBindings.findChildViewById(rootView, id);
      if (numberOfValue == null) {
        break missingId;
      }

      id = R.id.toFromLabel;
      TextView toFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (toFromLabel == null) {
        break missingId;
      }

      id = R.id.toFromText;
      TextView toFromText = ViewBindings.findChildViewById(rootView, id);
      if (toFromText == null) {
        break missingId;
      }

      id = R.id.toFromTextAndDate;
      Group toFromTextAndDate = ViewBindings.findChildViewById(rootView, id);
      if (toFromTextAndDate == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      MaterialButton undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.goToDetailsButton;
      ImageButton goToDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDetailsButton == null) {
        break missingId;
      }

      id = R.id.boxContainer;
      LinearLayout boxContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxContainer == null) {
        break missingId;
      }

      id = R.id.scanButton;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // A received box's receive and undo-denial buttons are the row's accept and undo buttons.
      MaterialButton receiveButton = acceptBtn;
      MaterialButton undoDenialButton = undoBtn;

      // The two aliases need no lookup, so id still holds R.id.scanButton until reassigned here. A
      // missing showBoxDetailsBtn is still reported under its own id.
      id = R.id.showBoxDetailsBtn;
      ImageButton showBoxDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showBoxDetailsBtn == null) {
        break missingId;
      }

      id = R.id.btnActionCardContainer;
      FrameLayout btnActionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCardContainer == null) {
        break missingId;
      }

      id = R.id.btnSelectCardContainer;
      FrameLayout btnSelectCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCardContainer == null) {
        break missingId;
      }

      id = R.id.layoutCardContainer;
      FrameLayout layoutCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and boxItemLayout end up as
      // the same object.
      return new LayoutItemBoxBinding((ConstraintLayout) rootView, acceptBtn, actionIcon, actionLabel, boxDetails, boxItemLayout, buttonsLayout, cancelHandOverBtn, cardType, date, deniedTextView, denyBtn, handOverBtn, handOverViewGroup, moreBtn, numberOfValue, toFromLabel, toFromText, toFromTextAndDate, undoBtn, goToDetailsButton, boxContainer, scanButton, receiveButton, undoDenialButton, showBoxDetailsBtn, btnActionCardContainer, btnSelectCardContainer, layoutCardContainer);
    }
    // getResourceName renders the failed id as package:type/name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
