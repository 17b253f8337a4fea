/*
 * Builds a typed holder for the views of the search_by_screen layout. inflate inflates the layout,
 * looks up each required child by id and passes the found views to the first constructor, throwing
 * a NullPointerException that names the first id it cannot find. A second constructor fills the
 * same fields with views from a different layout, which is why several fields are typed View or
 * Object rather than the concrete classes inflate finds. The getters return the root and three of
 * the fields, so what they hand back depends on which constructor built the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import pl.velvenix.wfppit.cbt.databinding.LayoutPhotoMatchBinding;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;
import pl.velvenix.wfppit.ui.common.customviews.Divider;

public final class SearchByScreenBinding {

    public final ConstraintLayout rootView;

    /**
     * Holds an AutoCompleteTextView when built by inflate and the firstLayout ConstraintLayout
     * when built by the second constructor, so callers must cast to whichever type was stored.
     */
    public final View enterHouseholdIdEditText;

    public final View enterNameEditText;

    public final View enterPhoneNumberEditText;

    public final View householdIdGroup;

    public final View nameGroup;

    /**
     * Typed Object because the second constructor stores a LayoutPhotoMatchBinding here, which is
     * not a View; with inflate it holds a Group.
     */
    public final Object phoneNumberGroup;

    /**
     * Holds a ProgressBar from inflate but a MaterialButton from the second constructor.
     */
    public final View progressBar;

    public final TextView searchByHouseholdIdTitle;

    public final TextView searchByPhoneNumberTitle;

    public final Toolbar toolbar;

    /**
     * Stores the concrete types found by inflate into the wider fields, so code reading the fields
     * gets View or Object back and must cast to use AutoCompleteTextView or Group methods.
     */
    public SearchByScreenBinding(
            ConstraintLayout rootView,
            AutoCompleteTextView enterHouseholdIdEditText,
            AutoCompleteTextView enterNameEditText,
            AutoCompleteTextView enterPhoneNumberEditText,
            Group householdIdGroup,
            Group nameGroup,
            Group phoneNumberGroup,
            ProgressBar progressBar,
            TextView searchByHouseholdIdTitle,
            TextView searchByPhoneNumberTitle,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.enterHouseholdIdEditText = enterHouseholdIdEditText;
        this.enterNameEditText = enterNameEditText;
        this.enterPhoneNumberEditText = enterPhoneNumberEditText;
        this.householdIdGroup = householdIdGroup;
        this.nameGroup = nameGroup;
        this.phoneNumberGroup = phoneNumberGroup;
        this.progressBar = progressBar;
        this.searchByHouseholdIdTitle = searchByHouseholdIdTitle;
        this.searchByPhoneNumberTitle = searchByPhoneNumberTitle;
        this.toolbar = toolbar;
    }

    public static SearchByScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root to a view hierarchy itself.
        View rootView = inflater.inflate(R.layout.search_by_screen, parent, false);
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block with id still set to that lookup's id; the
        // return inside is reached only when every lookup succeeds.
        missingId:
        {
            // Lookups run in this fixed order, so when several views are missing the error names
            // the first of them in this order.
            id = R.id.enterHouseholdIdEditText;
            AutoCompleteTextView enterHouseholdIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterHouseholdIdEditText == null) {
                break missingId;
            }

            id = R.id.enterNameEditText;
            AutoCompleteTextView enterNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterNameEditText == null) {
                break missingId;
            }

            id = R.id.enterPhoneNumberEditText;
            AutoCompleteTextView enterPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterPhoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.householdIdGroup;
            Group householdIdGroup = ViewBindings.findChildViewById(rootView, id);
            if (householdIdGroup == null) {
                break missingId;
            }

            id = R.id.nameGroup;
            Group nameGroup = ViewBindings.findChildViewById(rootView, id);
            if (nameGroup == null) {
                break missingId;
            }

            id = R.id.orDivider;
            Divider orDivider = ViewBindings.findChildViewById(rootView, id);
            if (orDivider == null) {
                break missingId;
            }

            id = R.id.orDivider2;
            Divider orDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (orDivider2 == null) {
                break missingId;
            }

            id = R.id.phoneNumberGroup;
            Group phoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberGroup == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchByHouseholdIdTitle;
            TextView searchByHouseholdIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchByHouseholdIdTitle == null) {
                break missingId;
            }

            id = R.id.searchByNameTitle;
            TextView searchByNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchByNameTitle == null) {
                break missingId;
            }

            id = R.id.searchByPhoneNumberTitle;
            TextView searchByPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchByPhoneNumberTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException after all lookups have already succeeded.
            return new SearchByScreenBinding((ConstraintLayout) rootView, enterHouseholdIdEditText,
                    enterNameEditText, enterPhoneNumberEditText, householdIdGroup, nameGroup,
                    phoneNumberGroup, progressBar, searchByHouseholdIdTitle,
                    searchByPhoneNumberTitle, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Also used for a second layout; the fields then hold that layout's views.
    public SearchByScreenBinding(
            ConstraintLayout rootView,
            DigitsInputView digitsInputView,
            TextView firstTextView,
            ConstraintLayout firstLayout,
            ImageView imageView,
            ConstraintLayout secondLayout,
            TextView secondTextView,
            LayoutPhotoMatchBinding includedBinding,
            MaterialButton button,
            Toolbar toolbar,
            TextView thirdTextView
    ) {
        // Arguments are not stored in parameter order: digitsInputView goes to
        // enterPhoneNumberEditText, imageView to nameGroup and thirdTextView to householdIdGroup,
        // so reading a field of an instance built here means following this mapping rather than
        // the field's name.
        this.rootView = rootView;
        this.enterPhoneNumberEditText = digitsInputView;
        this.searchByHouseholdIdTitle = firstTextView;
        this.enterHouseholdIdEditText = firstLayout;
        this.nameGroup = imageView;
        this.enterNameEditText = secondLayout;
        this.searchByPhoneNumberTitle = secondTextView;
        this.phoneNumberGroup = includedBinding;
        this.progressBar = button;
        this.toolbar = toolbar;
        this.householdIdGroup = thirdTextView;
    }


  /** The inflated layout's root. */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The household-id title, under the name the search screens read. */
  public TextView getHouseholdIdTitle() {
    // When the second constructor built the binding, this returns its firstTextView argument.
    return searchByHouseholdIdTitle;
  }

  /** The household-id field, under the name the search screens read. */
  public View getHouseholdIdEditText() {
    // When the second constructor built the binding, this returns the firstLayout ConstraintLayout
    // rather than a text field.
    return enterHouseholdIdEditText;
  }

  /** The phone-number field, under the name the search screens read. */
  public View getPhoneNumberEditText() {
    // When the second constructor built the binding, this returns the DigitsInputView argument.
    return enterPhoneNumberEditText;
  }
}
