/*
 * Holds the views of a verification confirmation screen: an info item, a message inside its
 * container, an OK button and a toolbar, plus an int variant. The class has no inflate or bind
 * method, so whoever creates it must find each view and pass it to the public constructor.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

/**
 * View binding of layout jo_verification_confirmation_screen, built by
 * JOVerificationConfirmationScreen from its own lookups; variant is the layout variant it passes.
 */
public final class JoVerificationConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationScreenItem distributionInfo;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain int taken from the constructor argument and never read inside this class, so what each
   * value means is decided by the code that builds the binding.
   */
  public final int variant;

  public JoVerificationConfirmationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConfirmationScreenItem distributionInfo, @NonNull TextView message, @NonNull FrameLayout messageContainer, @NonNull MaterialButton okBtn, @NonNull Toolbar toolbar, int variant) {
    this.rootView = rootView;
    this.distributionInfo = distributionInfo;
    this.message = message;
    this.messageContainer = messageContainer;
    this.okBtn = okBtn;
    this.toolbar = toolbar;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, the view to attach or set as content.
    return rootView;
  }
}
