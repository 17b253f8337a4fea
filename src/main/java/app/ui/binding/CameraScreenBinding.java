/*
 * Holds the views of a camera screen as fields, so callers can reach them without looking each one
 * up again. Two constructors serve two different layouts. Each receives views that have already
 * been found and copies them into the same twenty final fields. The fields are typed as broadly as
 * both layouts need: View, ViewGroup, TextView or Object. Nothing here inflates a layout or
 * searches for views, so whoever builds the binding must find every view first and pass them in
 * the declared parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import included.IncludedLayoutBinding;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;

// Shared by several layouts; each constructor fills the fields with the views of one of them.
public final class CameraScreenBinding {
    /**
     * Typed View because the first constructor stores a BeneficiaryInfoView here and the second a
     * CameraOverlayView, so calls specific to either class need a cast.
     */
    public final View cameraOverlay;

    public final MaterialButton captureButton;

    public final ConstraintLayout controlsLayout;

    public final TextView counterText;

    public final TextView hintText;

    public final TextView label;

    public final MaterialButton pageButton;

    public final ConstraintLayout rootBox;

    public final TextView scanState;

    public final TextView inputText;

    public final View separatorView;

    public final ProgressBar progressBar;

    /**
     * Typed Object because one constructor stores a TextView and the other an
     * IncludedLayoutBinding, which is not a View, so callers must test with instanceof before
     * using it.
     */
    public final Object includedContent;

    public final Group mainGroup;

    public final TextView primaryButton;

    public final TextView secondaryButton;

    public final Group secondaryGroup;

    public final View iconButton;

    /**
     * Holds a Toolbar from the first constructor or a PreviewView from the second; ViewGroup is
     * the narrowest type both share.
     */
    public final ViewGroup previewContainer;

    public final View loadingIndicator;

    // rootView is not stored
    public CameraScreenBinding(LinearLayout rootView,
            BeneficiaryInfoView cameraOverlay, MaterialButton captureButton,
            ConstraintLayout controlsLayout, TextView counterText,
            TextView hintText, TextView label, MaterialButton pageButton,
            ConstraintLayout rootBox, TextView scanState, TextView inputText, TextView separatorView,
            ProgressBar progressBar, TextView includedContent, Group mainGroup, TextView primaryButton,
            TextView secondaryButton, Group secondaryGroup, TextView iconButton, Toolbar previewContainer,
            TextView loadingIndicator) {
        // The parameter order differs from both the field order and the other constructor. Several
        // parameters are plain TextViews, so swapping two of them still compiles and silently
        // binds the wrong view.
        this.cameraOverlay = cameraOverlay;
        this.captureButton = captureButton;
        this.controlsLayout = controlsLayout;
        this.counterText = counterText;
        this.hintText = hintText;
        this.label = label;
        this.pageButton = pageButton;
        this.rootBox = rootBox;
        this.scanState = scanState;
        this.inputText = inputText;
        this.separatorView = separatorView;
        this.progressBar = progressBar;
        this.includedContent = includedContent;
        this.mainGroup = mainGroup;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.secondaryGroup = secondaryGroup;
        this.iconButton = iconButton;
        this.previewContainer = previewContainer;
        this.loadingIndicator = loadingIndicator;
    }

    // barrier is not stored
    public CameraScreenBinding(ConstraintLayout controlsLayout, Barrier barrier, ConstraintLayout rootBox,
            CameraOverlayView cameraOverlay, MaterialButton captureButton, Group mainGroup, EditText inputText,
            View separatorView, TextView counterText, MaterialButton pageButton,
            IncludedLayoutBinding includedContent, TextView hintText, MaterialButton primaryButton,
            ProgressBar progressBar, MaterialButton secondaryButton, TextView label, ImageButton iconButton,
            ProgressBar loadingIndicator, Group secondaryGroup, TextView scanState, PreviewView previewContainer) {
        // In this layout inputText is an EditText, and primaryButton and secondaryButton are
        // MaterialButtons. Text-entry and button methods are therefore available only after a
        // cast, and only for bindings built here.
        this.controlsLayout = controlsLayout;
        this.rootBox = rootBox;
        this.cameraOverlay = cameraOverlay;
        this.captureButton = captureButton;
        this.mainGroup = mainGroup;
        this.inputText = inputText;
        this.separatorView = separatorView;
        this.counterText = counterText;
        this.pageButton = pageButton;
        this.includedContent = includedContent;
        this.hintText = hintText;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
        this.label = label;
        this.iconButton = iconButton;
        this.loadingIndicator = loadingIndicator;
        this.secondaryGroup = secondaryGroup;
        this.scanState = scanState;
        this.previewContainer = previewContainer;
    }

}
