/*
 * Keeps, in one immutable object, references to views that a caller has already located, for a
 * drawer screen and for several other layouts. Each of the five constructors takes twelve
 * arguments and fills all twelve final fields. Each one stores different concrete widgets under
 * the same field names, which is why most fields are typed View, ViewGroup or even Object. Nothing
 * records which constructor ran, so code reading a field must know which layout built the instance
 * before casting it back. For example, collectHeader holds a ConstraintLayout from four
 * constructors but a FoodDistributionBinding from the fifth.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.FlowGridView;

import support.pool.LayoutBinding;

// Shared holder for the views of several layouts; each constructor fills it for one layout.
public final class DrawerContentBinding {
  /**
   * Root of whichever layout was bound: a Group, BoxDetailsView, CardInfoView, LinearLayout or
   * DrawerLayout, depending on the constructor.
   */
  @NonNull
  public final View rootView;

  /**
   * Holds a Group, EditText, BeneficiaryInfoView or ImageButton depending on the constructor, so
   * only View methods are available without a cast.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView collectAid;

  /**
   * A TextView from the first, second and fourth constructors, a MaterialButton from the third and
   * a DrawerLayout from the fifth.
   */
  @NonNull
  public final View collectFinishedView;

  /**
   * Typed Object because the DrawerLayout constructor stores a FoodDistributionBinding, which is a
   * binding rather than a view; the other four store a ConstraintLayout.
   */
  @NonNull
  public final Object collectHeader;

  /**
   * A ConstraintLayout in four constructors and a FlowGridView in the drawer one; ViewGroup is the
   * declared type that accepts both.
   */
  @NonNull
  public final ViewGroup collectListView;

  /**
   * Set from a TextView, MaterialButton, ConstraintLayout, Barrier or ScrollView depending on the
   * constructor.
   */
  @NonNull
  public final View collectPanel;

  /**
   * A MaterialButton in the first four constructors and a NavigationView in the drawer one.
   */
  @NonNull
  public final View navView;

  @NonNull
  public final TextView restock;

  /**
   * Typed Object because it can hold a TextView, a ProgressBar or a LayoutBinding.
   */
  @NonNull
  public final Object restockFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * All five constructors take twelve parameters, so Java chooses among them by the static types
   * of the arguments in order. The first three differ at their second parameter (ConstraintLayout,
   * TextView, BeneficiaryInfoView), and here both rootView and actionButton receive Groups.
   */
  public DrawerContentBinding(@NonNull ConstraintLayout collectHeader,
      @NonNull ConstraintLayout collectListView, @NonNull Group rootView,
      @NonNull TextView collectAid, @NonNull TextView restock, @NonNull TextView toolbarTitle,
      @NonNull TextView collectFinishedView, @NonNull Group actionButton,
      @NonNull TextView collectPanel, @NonNull MaterialButton navView, @NonNull Toolbar toolbar,
      @NonNull TextView restockFooter) {
    this.collectHeader = collectHeader;
    this.collectListView = collectListView;
    this.rootView = rootView;
    this.collectAid = collectAid;
    this.restock = restock;
    this.toolbarTitle = toolbarTitle;
    this.collectFinishedView = collectFinishedView;
    this.actionButton = actionButton;
    this.collectPanel = collectPanel;
    this.navView = navView;
    this.toolbar = toolbar;
    this.restockFooter = restockFooter;
  }

  public DrawerContentBinding(@NonNull ConstraintLayout collectHeader,
      @NonNull TextView collectAid, @NonNull TextView restock, @NonNull BoxDetailsView rootView,
      @NonNull MaterialButton navView, @NonNull EditText actionButton,
      @NonNull ConstraintLayout collectListView, @NonNull TextView toolbarTitle,
      @NonNull ProgressBar restockFooter, @NonNull MaterialButton collectPanel,
      @NonNull Toolbar toolbar, @NonNull TextView collectFinishedView) {
    this.collectHeader = collectHeader;
    this.collectAid = collectAid;
    this.restock = restock;
    this.rootView = rootView;
    this.navView = navView;
    this.actionButton = actionButton;
    this.collectListView = collectListView;
    this.toolbarTitle = toolbarTitle;
    this.restockFooter = restockFooter;
    this.collectPanel = collectPanel;
    this.toolbar = toolbar;
    this.collectFinishedView = collectFinishedView;
  }

  public DrawerContentBinding(@NonNull ConstraintLayout collectHeader,
      @NonNull BeneficiaryInfoView actionButton, @NonNull MaterialButton navView,
      @NonNull CardInfoView rootView, @NonNull TextView collectAid,
      @NonNull ConstraintLayout collectListView, @NonNull MaterialButton collectFinishedView,
      @NonNull ProgressBar restockFooter, @NonNull ConstraintLayout collectPanel,
      @NonNull TextView restock, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.collectHeader = collectHeader;
    this.actionButton = actionButton;
    this.navView = navView;
    this.rootView = rootView;
    this.collectAid = collectAid;
    this.collectListView = collectListView;
    this.collectFinishedView = collectFinishedView;
    this.restockFooter = restockFooter;
    this.collectPanel = collectPanel;
    this.restock = restock;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public DrawerContentBinding(@NonNull LinearLayout rootView,
      @NonNull BeneficiaryInfoView actionButton, @NonNull TextView collectAid,
      @NonNull ConstraintLayout collectHeader, @NonNull Barrier collectPanel,
      @NonNull TextView restock, @NonNull MaterialButton navView, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout collectListView, @NonNull ProgressBar restockFooter,
      @NonNull Toolbar toolbar, @NonNull TextView collectFinishedView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collectAid = collectAid;
    this.collectHeader = collectHeader;
    this.collectPanel = collectPanel;
    this.restock = restock;
    this.navView = navView;
    this.toolbarTitle = toolbarTitle;
    this.collectListView = collectListView;
    this.restockFooter = restockFooter;
    this.toolbar = toolbar;
    this.collectFinishedView = collectFinishedView;
  }

  /**
   * The only constructor that stores non-view objects (FoodDistributionBinding and LayoutBinding).
   * It is also the only one taking two DrawerLayout arguments, which it keeps as rootView and
   * collectFinishedView.
   */
  public DrawerContentBinding(@NonNull DrawerLayout rootView, @NonNull ImageButton actionButton,
      @NonNull TextView collectAid, @NonNull DrawerLayout collectFinishedView,
      @NonNull FoodDistributionBinding collectHeader, @NonNull FlowGridView collectListView,
      @NonNull ScrollView collectPanel, @NonNull NavigationView navView,
      @NonNull TextView restock, @NonNull LayoutBinding restockFooter,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collectAid = collectAid;
    this.collectFinishedView = collectFinishedView;
    this.collectHeader = collectHeader;
    this.collectListView = collectListView;
    this.collectPanel = collectPanel;
    this.navView = navView;
    this.restock = restock;
    this.restockFooter = restockFooter;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
