/*
 * Bridges the platform floating action-mode callback to a MenuBinding. Creating, preparing and
 * clicking are passed on to the binding, and create always returns true so the mode starts.
 * Destroying runs the Action in the binding's _root. The content rect is copied from the binding's
 * contentRect Bounds, with each edge converted by toInt.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import actions.Action

import geometry.Bounds

class ActionModeCallbackAdapter(@JvmField val callback: MenuBinding) : ActionMode.Callback2() {
  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    callback.onCreateMenu(mode, menu)
    return true
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return callback.onPrepareMenu(mode, menu)
  }

  override fun onActionItemClicked(menu: ActionMode?, item: MenuItem?): Boolean {
    return callback.onMenuItemClicked(menu, item)
  }

  override fun onDestroyActionMode(menu: ActionMode?) {
    (callback._root as Action?)?.invoke()
  }

  override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
    val r = callback.contentRect as Bounds
    outRect?.set(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt())
  }
}
