/*
 * Holds the views of a food distribution screen in fifteen final fields, filled from three
 * sources. inflate builds a binding from a freshly inflated distribution layout. bindDrawer builds
 * one from a drawer view tree that already exists. A third constructor takes views of another
 * layout directly from a caller. Both static methods look up every required id in a fixed order
 * and throw with the name of the first one missing. Fields are typed as broadly as all three
 * sources need, so calls specific to one view class require a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.cbt.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;
import androidx.viewbinding.ViewBindings;

// Shared by several layouts; each constructor fills the fields with the views of one of them.
public final class FoodDistributionBinding {
    public final ConstraintLayout rootView;

    /**
     * Holds a BasketView after inflate, a Group from the caller-filled constructor, or the
     * divider2 view after bindDrawer.
     */
    public final View basketView;

    public final View beneficiaryIcon;

    public final View cancelBtn;

    public final TextView cardMatched;

    public final ConstraintLayout cardScannedLayout;

    public final TextView distributeBtn;

    public final ConstraintLayout distributionPointLayout;

    public final TextView distributionPointName;

    public final View editBtn;

    /**
     * Typed View because bindDrawer stores a TextView here, while the other two paths store a
     * ProgressBar.
     */
    public final View progressBar;

    public final View scanCardLayout;

    public final TextView scanVoucherText;

    public final View toolbar;

    public final TextView toolbarTitle;

    /**
     * Used by bindDrawer. It fills fields by parameter position, not by name, so each drawer view
     * lands in the field assigned beside it. For example, drawerLogoutBtn is read back through
     * distributeBtn and drawerSyncBtn through cardScannedLayout. Callers of bindDrawer must follow
     * this mapping rather than the field names.
     */
    public FoodDistributionBinding(ConstraintLayout rootView, View divider1, View divider2,
            TextView drawerAppVersionLabel, TextView drawerAppVersionTextView, LinearLayout drawerAppVersionView,
            TextView drawerLastFailedSyncTextView, TextView drawerLastSyncTextView, TextView drawerLogoutBtn,
            TextView drawerNameTextView, TextView drawerOfficeTextView, ConstraintLayout drawerSyncBtn,
            ImageView drawerSyncImg, TextView drawerSyncLabel, ConstraintLayout drawerUserInfoLayout) {
        this.rootView = rootView;
        this.scanCardLayout = divider1;
        this.basketView = divider2;
        this.cardMatched = drawerAppVersionLabel;
        this.distributionPointName = drawerAppVersionTextView;
        this.cancelBtn = drawerAppVersionView;
        this.scanVoucherText = drawerLastFailedSyncTextView;
        this.toolbarTitle = drawerLastSyncTextView;
        this.distributeBtn = drawerLogoutBtn;
        this.editBtn = drawerNameTextView;
        this.progressBar = drawerOfficeTextView;
        this.cardScannedLayout = drawerSyncBtn;
        this.beneficiaryIcon = drawerSyncImg;
        this.toolbar = drawerSyncLabel;
        this.distributionPointLayout = drawerUserInfoLayout;
    }

    /**
     * Binds to views that already exist instead of inflating, so the caller owns rootView and must
     * pass a drawer root containing all fourteen ids. Every one of them is stored.
     */
    public static FoodDistributionBinding bindDrawer(View rootView) {
        // id is updated before each lookup, so on a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.divider1;
            // The dividers are taken as plain Views with no cast, so any view class with these ids
            // is accepted.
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
            TextView drawerAppVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerAppVersionLabel == null) {
                break missingId;
            }

            id = R.id.drawerAppVersionTextView;
            TextView drawerAppVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerAppVersionTextView == null) {
                break missingId;
            }

            id = R.id.drawerAppVersionView;
            LinearLayout drawerAppVersionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerAppVersionView == null) {
                break missingId;
            }

            id = R.id.drawerLastFailedSyncTextView;
            TextView drawerLastFailedSyncTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerLastFailedSyncTextView == null) {
                break missingId;
            }

            id = R.id.drawerLastSyncTextView;
            TextView drawerLastSyncTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerLastSyncTextView == null) {
                break missingId;
            }

            id = R.id.drawerLogoutBtn;
            TextView drawerLogoutBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerLogoutBtn == null) {
                break missingId;
            }

            id = R.id.drawerNameTextView;
            TextView drawerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerNameTextView == null) {
                break missingId;
            }

            id = R.id.drawerOfficeTextView;
            TextView drawerOfficeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerOfficeTextView == null) {
                break missingId;
            }

            id = R.id.drawerSyncBtn;
            ConstraintLayout drawerSyncBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerSyncBtn == null) {
                break missingId;
            }

            id = R.id.drawerSyncImg;
            ImageView drawerSyncImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (drawerSyncImg == null) {
                break missingId;
            }

            id = R.id.drawerSyncLabel;
            TextView drawerSyncLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerSyncLabel == null) {
                break missingId;
            }

            id = R.id.drawerUserInfoLayout;
            ConstraintLayout drawerUserInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerUserInfoLayout == null) {
                break missingId;
            }

            // The static types of divider1 and divider2, both View, make the drawer constructor
            // the only applicable overload. The root cast runs only after every lookup has
            // succeeded.
            return new FoodDistributionBinding((ConstraintLayout) rootView, divider1, divider2,
                    drawerAppVersionLabel, drawerAppVersionTextView, drawerAppVersionView,
                    drawerLastFailedSyncTextView, drawerLastSyncTextView, drawerLogoutBtn, drawerNameTextView,
                    drawerOfficeTextView, drawerSyncBtn, drawerSyncImg, drawerSyncLabel, drawerUserInfoLayout);
        }
        // getResourceName gives the full package:type/entry name of the id that failed; for
        // example, a missing drawerSyncImg ends the message with id/drawerSyncImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * There is no attaching overload in this class, so callers of this method add rootView to a
     * parent themselves.
     */
    public static FoodDistributionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated unattached, with parent used only for layout params. The root
        // must be a ConstraintLayout for the cast in the return statement.
        View rootView = inflater.inflate(R.layout.et_food_distribution_screen, parent, false);
        int id;
        missingId: {
            id = R.id.basketView;
            // The cast runs before the null check, so a view of another class under this id throws
            // a ClassCastException instead of the missing-id error.
            BasketView basketView = (BasketView) ViewBindings.findChildViewById(rootView, id);
            if (basketView == null) {
                break missingId;
            }

            id = R.id.beneficiaryIcon;
            ImageView beneficiaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryIcon == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cardMatched;
            TextView cardMatched = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardMatched == null) {
                break missingId;
            }

            id = R.id.cardScannedLayout;
            ConstraintLayout cardScannedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardScannedLayout == null) {
                break missingId;
            }

            id = R.id.distributeBtn;
            MaterialButton distributeBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (distributeBtn == null) {
                break missingId;
            }

            id = R.id.distributionPointLayout;
            ConstraintLayout distributionPointLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (distributionPointLayout == null) {
                break missingId;
            }

            id = R.id.distributionPointName;
            TextView distributionPointName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distributionPointName == null) {
                break missingId;
            }

            id = R.id.editBtn;
            MaterialButton editBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scanCardLayout;
            ConstraintLayout scanCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (scanCardLayout == null) {
                break missingId;
            }

            id = R.id.scanVoucherText;
            TextView scanVoucherText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanVoucherText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The static types here (BasketView first, then ImageView and MaterialButton) select
            // the name-matching constructor. The drawer overload needs a LinearLayout where
            // cardScannedLayout is passed, so it does not apply.
            return new FoodDistributionBinding((ConstraintLayout) rootView, basketView, beneficiaryIcon,
                    cancelBtn, cardMatched, cardScannedLayout, distributeBtn, distributionPointLayout,
                    distributionPointName, editBtn, progressBar, scanCardLayout, scanVoucherText, toolbar,
                    toolbarTitle);
        }
        // Reached only through a break, so id still names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Takes views of a layout built elsewhere. Here distributionPointLayout is a
     * BeneficiaryInfoView, and scanCardLayout, basketView and editBtn are Groups. The parameter
     * order matches neither the fields nor the other constructors, and several parameters are
     * TextViews, so swapped arguments still compile.
     */
    public FoodDistributionBinding(ConstraintLayout rootView, TextView cardMatched,
            BeneficiaryInfoView distributionPointLayout, Group scanCardLayout, MaterialButton cancelBtn,
            TextView distributionPointName, ProgressBar progressBar, MaterialButton distributeBtn,
            Group basketView, TextView scanVoucherText, Toolbar toolbar, TextView toolbarTitle,
            ConstraintLayout cardScannedLayout, TextView beneficiaryIcon, Group editBtn) {
        this.rootView = rootView;
        this.cardMatched = cardMatched;
        this.distributionPointLayout = distributionPointLayout;
        this.scanCardLayout = scanCardLayout;
        this.cancelBtn = cancelBtn;
        this.distributionPointName = distributionPointName;
        this.progressBar = progressBar;
        this.distributeBtn = distributeBtn;
        this.basketView = basketView;
        this.scanVoucherText = scanVoucherText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.cardScannedLayout = cardScannedLayout;
        this.beneficiaryIcon = beneficiaryIcon;
        this.editBtn = editBtn;
    }

    /**
     * Used by inflate. Each parameter goes to the field of the same name with no checks, relying
     * on inflate's null checks to keep every field non-null.
     */
    public FoodDistributionBinding(ConstraintLayout rootView, BasketView basketView,
            ImageView beneficiaryIcon, MaterialButton cancelBtn,
            TextView cardMatched, ConstraintLayout cardScannedLayout,
            MaterialButton distributeBtn, ConstraintLayout distributionPointLayout,
            TextView distributionPointName, MaterialButton editBtn,
            ProgressBar progressBar, ConstraintLayout scanCardLayout,
            TextView scanVoucherText, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.basketView = basketView;
        this.beneficiaryIcon = beneficiaryIcon;
        this.cancelBtn = cancelBtn;
        this.cardMatched = cardMatched;
        this.cardScannedLayout = cardScannedLayout;
        this.distributeBtn = distributeBtn;
        this.distributionPointLayout = distributionPointLayout;
        this.distributionPointName = distributionPointName;
        this.editBtn = editBtn;
        this.progressBar = progressBar;
        this.scanCardLayout = scanCardLayout;
        this.scanVoucherText = scanVoucherText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

}
