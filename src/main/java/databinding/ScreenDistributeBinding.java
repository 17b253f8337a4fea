/*
 * Binds the screen_distribute layout, a LinearLayout root that holds a title text and a toolbar.
 * inflate always creates the hierarchy detached and passes it to bind. bind finds both children by
 * id and throws, naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** Binding for screen_distribute: the TD distribute screen's toolbar and title. */
public final class ScreenDistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ScreenDistributeBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDistributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // There is no attach flag: parent only supplies layout params, so a caller must add getRoot()
    // to a container itself. A null parent is accepted.
    return bind(inflater.inflate(R.layout.screen_distribute, parent, false));
  }

  @NonNull
  public static ScreenDistributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ScreenDistributeBinding((LinearLayout) rootView, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
