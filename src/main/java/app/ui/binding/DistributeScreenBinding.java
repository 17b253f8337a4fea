/*
 * Inflates the distribute screen layout and gathers its views into final fields. The two-argument
 * inflate does the work: it inflates without attaching, looks up each required id in a fixed
 * order, and either builds the binding or throws with the name of the first id it cannot find. The
 * three-argument form calls it and then optionally adds the root to the parent. getRoot returns
 * that root, so a caller that did not attach it can still place it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import pl.velvenix.wfppit.cbt.R;
import androidx.viewbinding.ViewBindings;

public final class DistributeScreenBinding {
    /**
     * Cast to ConstraintLayout in inflate, so a layout with a root of any other class fails there
     * with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView distributeToolbarTitle;

    public final ConstraintLayout documentLayout;

    public final ConstraintLayout householdLayout;

    public final Group householdMatchedGroup;

    public final Group matchedDocumentGroup;

    public final TextView matchedHouseholdId;

    public final TextView matchedIdNumber;

    public final TextView matchedIdType;

    public final Button proceedBtn;

    public final ProgressBar progressBar;

    public final Group scanDocumentGroup;

    public final Group scanHouseholdGroup;

    // variant is not stored
    public DistributeScreenBinding(ConstraintLayout rootView,
            TextView distributeToolbarTitle, ConstraintLayout documentLayout,
            ConstraintLayout householdLayout, Group householdMatchedGroup,
            Group matchedDocumentGroup, TextView matchedHouseholdId,
            TextView matchedIdNumber, TextView matchedIdType,
            Button proceedBtn, ProgressBar progressBar,
            Group scanDocumentGroup, Group scanHouseholdGroup,
            int variant) {
        // Only assigns, with no checks, so a null argument is stored as null. inflate always
        // passes 0 for variant.
        this.rootView = rootView;
        this.distributeToolbarTitle = distributeToolbarTitle;
        this.documentLayout = documentLayout;
        this.householdLayout = householdLayout;
        this.householdMatchedGroup = householdMatchedGroup;
        this.matchedDocumentGroup = matchedDocumentGroup;
        this.matchedHouseholdId = matchedHouseholdId;
        this.matchedIdNumber = matchedIdNumber;
        this.matchedIdType = matchedIdType;
        this.proceedBtn = proceedBtn;
        this.progressBar = progressBar;
        this.scanDocumentGroup = scanDocumentGroup;
        this.scanHouseholdGroup = scanHouseholdGroup;
    }

    public static DistributeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout params and attaching is left to
        // the three-argument overload. With a null parent, the root's layout params from the XML
        // are not applied.
        View rootView = inflater.inflate(R.layout.ns_distribute_screen, parent, false);
        // id is overwritten before every lookup. When a lookup breaks out of the labeled block, it
        // still holds the failing view's id for the error message below.
        int id;
        missingId: {
            id = R.id.distributeToolbarTitle;
            // findChildViewById returns null when no view with this id is found. The cast runs
            // first, so a view of the wrong class fails with a ClassCastException rather than the
            // missing-id error.
            TextView distributeToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distributeToolbarTitle == null) {
                break missingId;
            }

            id = R.id.documentLayout;
            ConstraintLayout documentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (documentLayout == null) {
                break missingId;
            }

            id = R.id.documentMatched;
            // documentMatched is checked but never passed to the constructor. The layout must
            // still contain it or inflate throws, even though the binding keeps no reference to
            // it.
            TextView documentMatched = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (documentMatched == null) {
                break missingId;
            }

            id = R.id.householdLayout;
            ConstraintLayout householdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (householdLayout == null) {
                break missingId;
            }

            id = R.id.householdMatched;
            TextView householdMatched = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (householdMatched == null) {
                break missingId;
            }

            id = R.id.householdMatchedGroup;
            Group householdMatchedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (householdMatchedGroup == null) {
                break missingId;
            }

            id = R.id.matchedDocumentGroup;
            Group matchedDocumentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (matchedDocumentGroup == null) {
                break missingId;
            }

            id = R.id.matchedHouseholdId;
            TextView matchedHouseholdId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (matchedHouseholdId == null) {
                break missingId;
            }

            id = R.id.matchedHouseholdLabel;
            TextView matchedHouseholdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (matchedHouseholdLabel == null) {
                break missingId;
            }

            id = R.id.matchedIdNumber;
            TextView matchedIdNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (matchedIdNumber == null) {
                break missingId;
            }

            id = R.id.matchedIdType;
            TextView matchedIdType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (matchedIdType == null) {
                break missingId;
            }

            id = R.id.proceedBtn;
            Button proceedBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scanDocumentDescription;
            // Like documentMatched, the description, label and plus views of both scan sections
            // are required here but not stored. Ten of the twenty-two lookups exist only as
            // presence checks.
            TextView scanDocumentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanDocumentDescription == null) {
                break missingId;
            }

            id = R.id.scanDocumentGroup;
            Group scanDocumentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (scanDocumentGroup == null) {
                break missingId;
            }

            id = R.id.scanDocumentLabel;
            TextView scanDocumentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanDocumentLabel == null) {
                break missingId;
            }

            id = R.id.scanDocumentPlus;
            TextView scanDocumentPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanDocumentPlus == null) {
                break missingId;
            }

            id = R.id.scanHouseholdDescription;
            TextView scanHouseholdDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanHouseholdDescription == null) {
                break missingId;
            }

            id = R.id.scanHouseholdGroup;
            Group scanHouseholdGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (scanHouseholdGroup == null) {
                break missingId;
            }

            id = R.id.scanHouseholdLabel;
            TextView scanHouseholdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanHouseholdLabel == null) {
                break missingId;
            }

            id = R.id.scanHouseholdPlus;
            TextView scanHouseholdPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanHouseholdPlus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is required but not kept; code that needs it must find it through
            // getRoot().
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded, so every field of the new
            // binding is non-null.
            return new DistributeScreenBinding((ConstraintLayout) rootView, distributeToolbarTitle,
                    documentLayout, householdLayout, householdMatchedGroup, matchedDocumentGroup,
                    matchedHouseholdId, matchedIdNumber, matchedIdType, proceedBtn, progressBar,
                    scanDocumentGroup, scanHouseholdGroup, 0);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name; for example, a missing proceedBtn yields a message ending in
        // id/proceedBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /** The form the screens call; attachToParent adds the inflated root to parent. */
    public static DistributeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation and every lookup finish before attaching, so a missing view throws before the
        // parent is changed.
        DistributeScreenBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // The root was inflated with attach set to false and has no parent yet, so addView
            // does not hit the already-has-a-parent error.
            parent.addView(binding.rootView);
        }
        return binding;
    }

    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that inflate created, whether or not it was attached.
        return rootView;
    }
}
