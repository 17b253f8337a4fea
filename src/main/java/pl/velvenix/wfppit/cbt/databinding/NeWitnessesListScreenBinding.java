/*
 * Wraps the witnesses list layout in typed references to its root and five of its views. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by id
 * in a fixed, alphabetical order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. The fields are final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout ne_witnesses_list_screen. The NE witnesses screen builds it from the views it looks up. */
public final class NeWitnessesListScreenBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as the ConstraintLayout that bind
   * cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button, so bind needs only a TextView at this id; any other view
   * type fails the assignment there with ClassCastException.
   */
  @NonNull
  public final TextView addWitnessBtn;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView witnessesListMessage;

  @NonNull
  public final RecyclerView witnessesRecyclerView;

  public NeWitnessesListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addWitnessBtn, @NonNull Button proceedBtn, @NonNull Toolbar toolbar, @NonNull TextView witnessesListMessage, @NonNull RecyclerView witnessesRecyclerView) {
    this.rootView = rootView;
    this.addWitnessBtn = addWitnessBtn;
    this.proceedBtn = proceedBtn;
    this.toolbar = toolbar;
    this.witnessesListMessage = witnessesListMessage;
    this.witnessesRecyclerView = witnessesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeWitnessesListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached, for
    // the caller to add or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeWitnessesListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says. The parent still goes in so the root gets
    // layout params that suit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.ne_witnesses_list_screen, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeWitnessesListScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.addWitnessBtn;
      TextView addWitnessBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWitnessBtn == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.witnessesListMessage;
      TextView witnessesListMessage = ViewBindings.findChildViewById(rootView, id);
      if (witnessesListMessage == null) {
        break missingId;
      }

      id = R.id.witnessesRecyclerView;
      RecyclerView witnessesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (witnessesRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new NeWitnessesListScreenBinding((ConstraintLayout) rootView, addWitnessBtn, proceedBtn, toolbar, witnessesListMessage, witnessesRecyclerView);
    }
    // Example: if addWitnessBtn is found but proceedBtn is not, id still holds R.id.proceedBtn, so
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
