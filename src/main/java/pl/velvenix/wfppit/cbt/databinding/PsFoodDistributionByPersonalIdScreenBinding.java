/*
 * Binds the personal ID entry layout for food distribution: typed references to its root, nine
 * views and one nested MeshInfoBinding. inflate builds the tree and passes its root to bind. bind
 * resolves each id in alphabetical order and throws a NullPointerException naming the first
 * missing one. meshInfo differs from the other fields: bind finds the view at R.id.meshInfo and
 * wraps it with MeshInfoBinding.bind. Code reaches the views inside it through that binding, not
 * through fields here.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import meshbinding.MeshInfoBinding;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

/** View binding of layout ps_food_distribution_by_personal_id_screen. */
public final class PsFoodDistributionByPersonalIdScreenBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, unlike okBtn, which is a MaterialButton; listeners and styling go through the
   * respective types.
   */
  @NonNull
  public final ImageButton changeSubFlowBtn;

  @NonNull
  public final KeyValueInfoView distributionSiteNameView;

  @NonNull
  public final TextView enterFieldNameTitle;

  @NonNull
  public final EditText enterFieldValueEditText;

  @NonNull
  public final TextView flowType;

  /**
   * A binding, not a view. Its own root and child views are reached through the object stored
   * here.
   */
  @NonNull
  public final MeshInfoBinding meshInfo;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * those views' own visibility can be overridden by it.
   */
  @NonNull
  public final Group nameGroup;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Public and unchecked; it stores its arguments as given, so only bind ensures they were found
   * under one root.
   */
  public PsFoodDistributionByPersonalIdScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton changeSubFlowBtn, @NonNull KeyValueInfoView distributionSiteNameView, @NonNull TextView enterFieldNameTitle, @NonNull EditText enterFieldValueEditText, @NonNull TextView flowType, @NonNull MeshInfoBinding meshInfo, @NonNull Group nameGroup, @NonNull MaterialButton okBtn, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.changeSubFlowBtn = changeSubFlowBtn;
    this.distributionSiteNameView = distributionSiteNameView;
    this.enterFieldNameTitle = enterFieldNameTitle;
    this.enterFieldValueEditText = enterFieldValueEditText;
    this.flowType = flowType;
    this.meshInfo = meshInfo;
    this.nameGroup = nameGroup;
    this.okBtn = okBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsFoodDistributionByPersonalIdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsFoodDistributionByPersonalIdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says; the parent is used here only for layout
    // params.
    View root = inflater.inflate(R.layout.ps_food_distribution_by_personal_id_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsFoodDistributionByPersonalIdScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.changeSubFlowBtn;
      ImageButton changeSubFlowBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeSubFlowBtn == null) {
        break missingId;
      }

      id = R.id.distributionSiteNameView;
      KeyValueInfoView distributionSiteNameView = ViewBindings.findChildViewById(rootView, id);
      if (distributionSiteNameView == null) {
        break missingId;
      }

      id = R.id.enterFieldNameTitle;
      TextView enterFieldNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterFieldNameTitle == null) {
        break missingId;
      }

      id = R.id.enterFieldValueEditText;
      EditText enterFieldValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterFieldValueEditText == null) {
        break missingId;
      }

      id = R.id.flowType;
      TextView flowType = ViewBindings.findChildViewById(rootView, id);
      if (flowType == null) {
        break missingId;
      }

      id = R.id.meshInfo;
      // Found as a plain View because the field keeps a binding, not this view; the null check
      // still stops bind if the include is absent.
      View meshInfoView = ViewBindings.findChildViewById(rootView, id);
      if (meshInfoView == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, so anything it throws ends bind before
      // nameGroup and the later ids are checked.
      MeshInfoBinding meshInfo = MeshInfoBinding.bind(meshInfoView);

      id = R.id.nameGroup;
      // findChildViewById returns the Group like any other child, since a Group is itself a View
      // placed in the layout.
      Group nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the nested bind succeeded. The root must itself be
      // a ConstraintLayout for this cast.
      return new PsFoodDistributionByPersonalIdScreenBinding((ConstraintLayout) rootView, changeSubFlowBtn, distributionSiteNameView, enterFieldNameTitle, enterFieldValueEditText, flowType, meshInfo, nameGroup, okBtn, toolbar, toolbarTitle);
    }
    // Example: if every view through flowType is found but R.id.meshInfo is not, id holds
    // R.id.meshInfo and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
