/*
 * Binds the views of an add-comment dialog to typed fields: cancel and confirm text buttons, a
 * CommentView and a title. inflate builds the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find. If any child is
 * missing, the binding is not built and the call throws instead.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.CommentView;

/** View binding of layout layout_add_comment_dialog. */
public final class LayoutAddCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView title;

  public LayoutAddCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull CommentView commentView, @NonNull TextView confirmBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentView = commentView;
    this.confirmBtn = confirmBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root cannot resolve its layout_* attributes, so its size and margins come
    // from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so the root
    // returned here is the layout's own LinearLayout; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_add_comment_dialog, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCommentDialogBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a break it names the first view
    // that was missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new LayoutAddCommentDialogBinding((LinearLayout) rootView, cancelBtn, commentView, confirmBtn, title);
    }
    // getResourceName gives the full name, such as package:id/commentView, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
