package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView;

/** View binding of layout item_box, a list row that is one BoxItemView. */
public final class ItemBoxBinding implements ViewBinding {
  @NonNull
  private final BoxItemView rootView;

  public ItemBoxBinding(@NonNull BoxItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BoxItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxBinding bind(@NonNull View rootView) {
    return new ItemBoxBinding((BoxItemView) rootView);
  }

  /** The row view, under the name the box-row adapters read (the item_box holder's value). */
  @NonNull
  public BoxItemView getPayload() {
    return rootView;
  }

  /** inflate(inflater, group, false), under the name the box-row adapters call. */
  @NonNull
  public static ItemBoxBinding inflateBox(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
    return inflate(inflater, group, false);
  }
}
