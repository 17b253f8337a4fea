package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout item_box: a single box row, the root being the box item view. */
public final class ItemBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBoxBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the row with [parent] for its layout parameters; the list attaches it itself. */
  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_box, parent, false);
    return bind(root);
  }

  @NonNull
  public static ItemBoxBinding bind(@NonNull View rootView) {
    return new ItemBoxBinding(rootView);
  }
}
