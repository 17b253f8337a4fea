/*
 * Backs two uses with the same untyped fields, chosen by which constructor or factory built the
 * object. bind casts a ConstraintLayout and looks up four required children, storing them with
 * variant 4. The Action constructors store a destroy action, a rect and up to four clipboard
 * actions with variant 0. For an action mode, onCreateMenu adds one item per non-null action,
 * onPrepareMenu adds or removes items to match the current actions, and onMenuItemClicked runs the
 * matching action and ends the mode.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

import pl.velvenix.wfppit.cbt.R

import actions.Action

import geometry.Bounds

import util.ViewLookup

/**
 * Holds either the views of the mesh info layout (variant 4) or the callbacks and content
 * rect of a text action mode (variant 0); the fields are shared by both uses.
 */
class MenuBinding {

  /**
   * Set to 0 by the Action constructors and to 4 by bind; getRoot casts _root the same way for
   * every value.
   */
  @JvmField var variant: Int
  /**
   * A ConstraintLayout in the view use, or the destroy Action in the action-mode use, which the
   * adapter invokes in onDestroyActionMode.
   */
  @JvmField var _root: Any? = null
  @JvmField var copyCallback: Any? = null
  @JvmField var pasteCallback: Any? = null
  @JvmField var cutCallback: Any? = null
  @JvmField var selectAllCallback: Any? = null
  @JvmField var contentRect: Any? = null

  /**
   * Leaves every other field null, so onCreateMenu adds no items and getRoot has no layout to
   * return.
   */
  constructor(variant: Int) {
    this.variant = variant
  }

  constructor(
    root: ConstraintLayout,
    rootView: View,
    meshInfoBtn: View,
    meshInfoConnectedTo: View,
    meshInfoDescription: View,
    meshInfoIcon: Any,
    variant: Int,
  ) {
    this.variant = variant
    this._root = root
    this.copyCallback = rootView
    this.pasteCallback = meshInfoBtn
    this.cutCallback = meshInfoConnectedTo
    this.selectAllCallback = meshInfoDescription
    this.contentRect = meshInfoIcon
  }

  /**
   * Sets only the destroy action, with a Bounds.Zero rect and no clipboard actions, so the menu
   * stays empty.
   */
  constructor(
    root: Action?,
  ) : this (root, Bounds.Zero, null, null, null, null)

  constructor(
    onDestroyFunction: Action?,
    rect: Bounds,
    copyCallback: Action?,
    pasteCallback: Action?,
    cutCallback: Action?,
    selectAllCallback: Action?,
  ) {
    this.variant = 0
    this._root = onDestroyFunction
    this.contentRect = rect
    this.copyCallback = copyCallback
    this.pasteCallback = pasteCallback
    this.cutCallback = cutCallback
    this.selectAllCallback = selectAllCallback
  }

  /**
   * Requires _root to hold a ConstraintLayout, as set by bind or the view constructor, and throws
   * otherwise.
   */
  fun getRoot(): ConstraintLayout = when (variant) {
    3 -> _root as ConstraintLayout
    5 -> _root as ConstraintLayout
    else -> _root as ConstraintLayout
  }

  /**
   * A null item throws. An id that matches none of the four options returns false without ending
   * the mode. A matching id runs its action if it is non-null, and the mode is finished even when
   * that action is null.
   */
  fun onMenuItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    when (item!!.itemId) {
      MenuItemOption.Copy.id -> (copyCallback as Action?)?.invoke()
      MenuItemOption.Paste.id -> (pasteCallback as Action?)?.invoke()
      MenuItemOption.Cut.id -> (cutCallback as Action?)?.invoke()
      MenuItemOption.SelectAll.id -> (selectAllCallback as Action?)?.invoke()
      else -> return false
    }
    // Finishing the mode makes the platform call onDestroyActionMode, which runs the _root action.
    mode?.finish()
    return true
  }

  /**
   * requireNotNull throws IllegalArgumentException if either argument is null. The on-screen order
   * comes from each option's order value, not from the order of these calls.
   */
  fun onCreateMenu(mode: ActionMode?, menu: Menu?) {
    requireNotNull(menu)
    requireNotNull(mode)
    if (copyCallback != null) addMenuItem(menu, MenuItemOption.Copy)
    if (pasteCallback != null) addMenuItem(menu, MenuItemOption.Paste)
    if (cutCallback != null) addMenuItem(menu, MenuItemOption.Cut)
    if (selectAllCallback != null) addMenuItem(menu, MenuItemOption.SelectAll)
  }

  /**
   * Returns false when either argument is null, which means nothing was updated. Otherwise it
   * syncs the items with the current actions, so replacing an action with null between calls
   * removes its item.
   */
  fun onPrepareMenu(mode: ActionMode?, menu: Menu?): Boolean {
    if (mode == null || menu == null) return false

    updateMenuItem(menu, MenuItemOption.Copy, copyCallback as Action?)
    updateMenuItem(menu, MenuItemOption.Paste, pasteCallback as Action?)
    updateMenuItem(menu, MenuItemOption.Cut, cutCallback as Action?)
    updateMenuItem(menu, MenuItemOption.SelectAll, selectAllCallback as Action?)

    return true
  }

  companion object {
    @JvmStatic
    fun addMenuItem(menu: Menu, menuItem: MenuItemOption) {
      val id  = menuItem.id
      val order = menuItem.order
      val title = when (menuItem) {
        MenuItemOption.Copy -> android.R.string.copy
        MenuItemOption.Paste -> android.R.string.paste
        MenuItemOption.Cut -> android.R.string.cut
        MenuItemOption.SelectAll -> android.R.string.selectAll
      }
      menu.add(0, id, order, title)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    @JvmStatic
    fun updateMenuItem(menu: Menu, menuItem: MenuItemOption, function: Action?) {
      if (function != null && menu.findItem(menuItem.id) == null) {
        addMenuItem(menu, menuItem)
      }
      else if (function == null && menu.findItem(menuItem.id) != null) {
        menu.removeItem(menuItem.id)
      }
    }
    @JvmStatic
    fun bind(
      view: View,
    ): MenuBinding {
      // Throws ClassCastException if the view is not a ConstraintLayout.
      val view_ = view as ConstraintLayout
      val meshInfoBtn: MaterialButton = run {
        // A missing child throws NullPointerException naming the resource id, so every child must
        // be in the layout.
        return@run ViewLookup.findChildViewById(view, R.id.meshInfoBtn) as MaterialButton?
          ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.meshInfoBtn)}")
      }

      val meshInfoConnectedTo: TextView = run {
        return@run ViewLookup.findChildViewById(view, R.id.meshInfoConnectedTo) as TextView?
          ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.meshInfoConnectedTo)}")
      }

      val meshInfoDescription: TextView = run {
        return@run ViewLookup.findChildViewById(view, R.id.meshInfoDescription) as TextView?
          ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.meshInfoDescription)}")
      }

      val meshInfoIcon: ImageView = run {
        return@run ViewLookup.findChildViewById(view, R.id.meshInfoIcon) as ImageView?
          ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.meshInfoIcon)}")
      }

      // The same layout is passed as both root and rootView.
      return MenuBinding(
        view_,
        view_,
        meshInfoBtn,
        meshInfoConnectedTo,
        meshInfoDescription,
        meshInfoIcon,
        4,
      )
    }
  }

}
