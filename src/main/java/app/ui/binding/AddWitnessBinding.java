/*
 * Holds the views of add_witness_screen. inflate() builds the tree and passes it to bind(), which
 * looks up nineteen child views by id and fails with the first missing one's resource name; the
 * constructor then stores what bind found. A screen calls showOnly() with the spinners, inputs and
 * buttons it uses, and the other form views are set GONE, while the toolbar and the two title
 * texts keep their visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout add_witness_screen. */
public final class AddWitnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Spinner idTypeSpinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner documentTypeSpinner;

  @NonNull
  public final EditText idNumberInput;

  @NonNull
  public final EditText documentNumberEditText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Public, so a caller may also pass views it found itself, and it stores them without checks.
   */
  public AddWitnessBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView titleText, @NonNull Spinner idTypeSpinner, @NonNull Spinner spinner, @NonNull Spinner documentTypeSpinner, @NonNull EditText idNumberInput, @NonNull EditText documentNumberEditText, @NonNull EditText nameInput, @NonNull EditText nameEditText, @NonNull EditText lastNameEditText, @NonNull EditText phoneNumberInput, @NonNull EditText phoneInput, @NonNull MaterialButton scanButton, @NonNull MaterialButton actionButton, @NonNull MaterialButton addButton, @NonNull MaterialButton editButton, @NonNull MaterialButton saveButton, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.titleText = titleText;
    this.idTypeSpinner = idTypeSpinner;
    this.spinner = spinner;
    this.documentTypeSpinner = documentTypeSpinner;
    this.idNumberInput = idNumberInput;
    this.documentNumberEditText = documentNumberEditText;
    this.nameInput = nameInput;
    this.nameEditText = nameEditText;
    this.lastNameEditText = lastNameEditText;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneInput = phoneInput;
    this.scanButton = scanButton;
    this.actionButton = actionButton;
    this.addButton = addButton;
    this.editButton = editButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  /**
   * Shows, of the form's spinners, inputs and buttons, only {@code shown}: the screens that inflate this layout each bind
   * a few of them, and a view that its screen does not bind would take no input or do nothing.
   */
  public void showOnly(@NonNull View... shown) {
    // Wraps the varargs array as a fixed-size list only for the membership test. A view in shown
    // that is not one of the sixteen form views below has no effect, and an empty call hides all
    // sixteen.
    java.util.List<View> kept = java.util.Arrays.asList(shown);
    // toolbar, toolbarTitle and titleText are left out of this array, so showOnly never changes
    // their visibility.
    for (View view : new View[] {idTypeSpinner, spinner, documentTypeSpinner, idNumberInput, documentNumberEditText, nameInput,
        nameEditText, lastNameEditText, phoneNumberInput, phoneInput, scanButton, actionButton, addButton, editButton, saveButton, cancelButton}) {
      // GONE, unlike INVISIBLE, also frees the view's space in the LinearLayout. For example,
      // showOnly(nameInput, saveButton) leaves those two visible and the other fourteen gone, and
      // repeating a view in shown changes nothing.
      view.setVisibility(kept.contains(view) ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWitnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AddWitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate step, so the root
    // rather than the parent is what goes to bind().
    View root = inflater.inflate(R.layout.add_witness_screen, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWitnessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on its first null. Later views are then not searched,
    // and only one missing id is reported.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches only below rootView, so the root itself never matches an id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idTypeSpinner;
      Spinner idTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (idTypeSpinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.documentTypeSpinner;
      Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.idNumberInput;
      EditText idNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (idNumberInput == null) {
        break missingId;
      }

      id = R.id.documentNumberEditText;
      EditText documentNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberEditText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.scanButton;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The cast requires the layout's root to be
      // a LinearLayout.
      return new AddWitnessBinding((LinearLayout) rootView, toolbar, toolbarTitle, titleText, idTypeSpinner, spinner, documentTypeSpinner, idNumberInput, documentNumberEditText, nameInput, nameEditText, lastNameEditText, phoneNumberInput, phoneInput, scanButton, actionButton, addButton, editButton, saveButton, cancelButton);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown at bind time, so a layout lacking an id fails as soon as the screen
    // binds it rather than on first use of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
