/*
 * Holds the views of the choose-distribution-site dialog layout: a title, two MaterialButtons, a
 * ComposeView and a ProgressBar under a LinearLayout root. The three-argument inflate is the only
 * inflate here. It inflates the layout, optionally adds it to parent, and hands the root to bind.
 * bind finds the five children in a fixed order through nested null checks and builds the binding
 * only when all five are present. Callers read the public fields, and getRoot returns the
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for layout_choose_distribution_site_dialog: the title, the site dropdown (a Compose
 * view), its progress bar and the cancel and confirm buttons.
 */
public final class LayoutChooseDistributionSiteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseDistributionSiteDialogTitle;

  @NonNull
  public final MaterialButton chooseSiteCancelBtn;

  @NonNull
  public final MaterialButton chooseSiteConfirmBtn;

  @NonNull
  public final ComposeView dropdown;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutChooseDistributionSiteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseDistributionSiteDialogTitle, @NonNull MaterialButton chooseSiteCancelBtn,
      @NonNull MaterialButton chooseSiteConfirmBtn, @NonNull ComposeView dropdown,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chooseDistributionSiteDialogTitle = chooseDistributionSiteDialogTitle;
    this.chooseSiteCancelBtn = chooseSiteCancelBtn;
    this.chooseSiteConfirmBtn = chooseSiteConfirmBtn;
    this.dropdown = dropdown;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseDistributionSiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so parent only supplies layout params
    // here. With attachToParent true, a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.layout_choose_distribution_site_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDistributionSiteDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. When a nested check fails, control falls through to
    // the throw below with the id of the first view not found, and views after it are never looked
    // up.
    int id = R.id.chooseDistributionSiteDialogTitle;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.chooseSiteCancelBtn;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel != null) {
        id = R.id.chooseSiteConfirmBtn;
        MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
        if (confirm != null) {
          id = R.id.dropdown;
          ComposeView dropdown = ViewBindings.findChildViewById(rootView, id);
          if (dropdown != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              // The cast requires a LinearLayout root. It runs only after all five lookups
              // succeed, so a wrong root type shows up as ClassCastException, not as the
              // missing-view message.
              return new LayoutChooseDistributionSiteDialogBinding((LinearLayout) rootView, title, cancel, confirm,
                  dropdown, progressBar);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
