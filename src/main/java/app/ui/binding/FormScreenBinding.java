/*
 * Holds the views of a form screen in fifteen final fields. Two constructors serve two layouts,
 * and neither inflates or looks anything up, so the caller passes views it has already found.
 * Fields are typed as broadly as both layouts need, so calls specific to one view class require a
 * cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;

// Shared by several layouts; each constructor fills the fields with the views of one of them.
public final class FormScreenBinding {
    public final ConstraintLayout rootView;

    public final View detailsGroup;

    public final MaterialButton distributeBtn;

    /**
     * Typed View because one layout supplies a TextView here and the other a CardInfoView.
     */
    public final View messageText;

    public final TextView formTitle;

    public final TextView formTitleName;

    public final MaterialButton formTitleTag;

    public final ConstraintLayout formTopBar;

    public final View holderBox;

    /**
     * A Spinner from the second constructor but a TextView from the first, so code should test
     * with instanceof Spinner before making selection calls.
     */
    public final View holderTypeSpinner;

    public final TextView holderTypeSpinnerLabel;

    public final TextView holderTypeTextView;

    /**
     * Holds a Guideline from the first constructor and a ConstraintLayout from the second; View is
     * the common type.
     */
    public final View rootBox;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    /**
     * In this layout holderBox is an EditText and rootBox a Guideline. The argument order matches
     * neither the fields nor the other constructor.
     */
    public FormScreenBinding(ConstraintLayout rootView, TextView formTitle, TextView formTitleName,
            MaterialButton distributeBtn, TextView holderTypeSpinnerLabel, TextView holderTypeTextView,
            EditText holderBox, Guideline rootBox, ConstraintLayout formTopBar, Group detailsGroup,
            ProgressBar progressBar, MaterialButton formTitleTag, TextView messageText, Toolbar toolbar,
            TextView holderTypeSpinner) {
        this.rootView = rootView;
        this.formTitle = formTitle;
        this.formTitleName = formTitleName;
        this.distributeBtn = distributeBtn;
        this.holderTypeSpinnerLabel = holderTypeSpinnerLabel;
        this.holderTypeTextView = holderTypeTextView;
        this.holderBox = holderBox;
        this.rootBox = rootBox;
        this.formTopBar = formTopBar;
        this.detailsGroup = detailsGroup;
        this.progressBar = progressBar;
        this.formTitleTag = formTitleTag;
        this.messageText = messageText;
        this.toolbar = toolbar;
        this.holderTypeSpinner = holderTypeSpinner;
    }

    /**
     * Takes the layout where detailsGroup is a BeneficiaryInfoView and holderTypeSpinner a real
     * Spinner. The second parameter's type, BeneficiaryInfoView here and TextView in the first
     * constructor, is what keeps the two overloads apart.
     */
    public FormScreenBinding(ConstraintLayout rootView,
            BeneficiaryInfoView detailsGroup, MaterialButton distributeBtn,
            CardInfoView messageText, TextView formTitle,
            TextView formTitleName, MaterialButton formTitleTag,
            ConstraintLayout formTopBar, ProgressBar progressBar, ConstraintLayout holderBox,
            TextView holderTypeSpinnerLabel, ConstraintLayout rootBox,
            Spinner holderTypeSpinner, TextView holderTypeTextView, Toolbar toolbar) {
        this.rootView = rootView;
        this.detailsGroup = detailsGroup;
        this.distributeBtn = distributeBtn;
        this.messageText = messageText;
        this.formTitle = formTitle;
        this.formTitleName = formTitleName;
        this.formTitleTag = formTitleTag;
        this.formTopBar = formTopBar;
        this.progressBar = progressBar;
        this.holderBox = holderBox;
        this.holderTypeSpinnerLabel = holderTypeSpinnerLabel;
        this.rootBox = rootBox;
        this.holderTypeSpinner = holderTypeSpinner;
        this.holderTypeTextView = holderTypeTextView;
        this.toolbar = toolbar;
    }

}
