/*
 * Binds layout_drawer, a ConstraintLayout holding: two dividers; user name and office texts; last
 * sync and last failed sync texts; a sync control made of a layout, an image and a label; a logout
 * text; and an app version row with a label and a value. The single-argument inflate delegates
 * with a null parent and no attaching. The three-argument one inflates, optionally attaches, and
 * calls bind. bind looks up all fourteen child views in a fixed order and throws naming the first
 * one absent, so either every field is set or no binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/**
 * Binding for layout_drawer, the side drawer of the choose type and home screens: user, office, sync times, logout and app version.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView drawerAppVersionLabel;

  @NonNull
  public final TextView drawerAppVersionTextView;

  @NonNull
  public final LinearLayout drawerAppVersionView;

  @NonNull
  public final TextView drawerLastFailedSyncTextView;

  @NonNull
  public final TextView drawerLastSyncTextView;

  @NonNull
  public final TextView drawerLogoutBtn;

  @NonNull
  public final TextView drawerNameTextView;

  @NonNull
  public final TextView drawerOfficeTextView;

  /**
   * drawerSyncBtn is a ConstraintLayout and drawerLogoutBtn is a TextView, not Button types. Click
   * handling is set on them as on any View.
   */
  @NonNull
  public final ConstraintLayout drawerSyncBtn;

  @NonNull
  public final ImageView drawerSyncImg;

  @NonNull
  public final TextView drawerSyncLabel;

  @NonNull
  public final ConstraintLayout drawerUserInfoLayout;

  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1, @NonNull View divider2, @NonNull TextView drawerAppVersionLabel, @NonNull TextView drawerAppVersionTextView, @NonNull LinearLayout drawerAppVersionView, @NonNull TextView drawerLastFailedSyncTextView, @NonNull TextView drawerLastSyncTextView, @NonNull TextView drawerLogoutBtn, @NonNull TextView drawerNameTextView, @NonNull TextView drawerOfficeTextView, @NonNull ConstraintLayout drawerSyncBtn, @NonNull ImageView drawerSyncImg, @NonNull TextView drawerSyncLabel, @NonNull ConstraintLayout drawerUserInfoLayout) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drawerAppVersionLabel = drawerAppVersionLabel;
    this.drawerAppVersionTextView = drawerAppVersionTextView;
    this.drawerAppVersionView = drawerAppVersionView;
    this.drawerLastFailedSyncTextView = drawerLastFailedSyncTextView;
    this.drawerLastSyncTextView = drawerLastSyncTextView;
    this.drawerLogoutBtn = drawerLogoutBtn;
    this.drawerNameTextView = drawerNameTextView;
    this.drawerOfficeTextView = drawerOfficeTextView;
    this.drawerSyncBtn = drawerSyncBtn;
    this.drawerSyncImg = drawerSyncImg;
    this.drawerSyncLabel = drawerSyncLabel;
    this.drawerUserInfoLayout = drawerUserInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params. attachToParent false keeps addView
    // from being called on that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. When
    // attachToParent is true, the add follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; a missing view is reported by it.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out. When both divider2
    // and drawerLogoutBtn are absent, only divider2 is reported, since it is checked earlier.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      id = R.id.drawerAppVersionLabel;
      TextView drawerAppVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerAppVersionLabel == null) {
        break missingId;
      }
      id = R.id.drawerAppVersionTextView;
      TextView drawerAppVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerAppVersionTextView == null) {
        break missingId;
      }
      id = R.id.drawerAppVersionView;
      LinearLayout drawerAppVersionView = ViewBindings.findChildViewById(rootView, id);
      if (drawerAppVersionView == null) {
        break missingId;
      }
      id = R.id.drawerLastFailedSyncTextView;
      TextView drawerLastFailedSyncTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerLastFailedSyncTextView == null) {
        break missingId;
      }
      id = R.id.drawerLastSyncTextView;
      TextView drawerLastSyncTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerLastSyncTextView == null) {
        break missingId;
      }
      id = R.id.drawerLogoutBtn;
      TextView drawerLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogoutBtn == null) {
        break missingId;
      }
      id = R.id.drawerNameTextView;
      TextView drawerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerNameTextView == null) {
        break missingId;
      }
      id = R.id.drawerOfficeTextView;
      TextView drawerOfficeTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerOfficeTextView == null) {
        break missingId;
      }
      id = R.id.drawerSyncBtn;
      ConstraintLayout drawerSyncBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerSyncBtn == null) {
        break missingId;
      }
      id = R.id.drawerSyncImg;
      ImageView drawerSyncImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerSyncImg == null) {
        break missingId;
      }
      id = R.id.drawerSyncLabel;
      TextView drawerSyncLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerSyncLabel == null) {
        break missingId;
      }
      id = R.id.drawerUserInfoLayout;
      ConstraintLayout drawerUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserInfoLayout == null) {
        break missingId;
      }
      // The ConstraintLayout cast assumes the layout's root type. It runs only after all fourteen
      // lookups succeed, so a wrong root type surfaces as ClassCastException, not as the
      // missing-view message.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, divider1, divider2, drawerAppVersionLabel, drawerAppVersionTextView, drawerAppVersionView, drawerLastFailedSyncTextView, drawerLastSyncTextView, drawerLogoutBtn, drawerNameTextView, drawerOfficeTextView, drawerSyncBtn, drawerSyncImg, drawerSyncLabel, drawerUserInfoLayout);
    }
    // id still holds the failed lookup, and getResourceName turns it into package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
