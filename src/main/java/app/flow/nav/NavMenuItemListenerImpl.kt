package app.flow.nav

import android.view.MenuItem

/**
 * Keeps one callback, and each setListener call replaces it.
 */
class NavMenuItemListenerImpl : NavMenuItemListener {

  private var listener: ((MenuItem) -> Boolean)? = null

  override fun setListener(listener: ((MenuItem) -> Boolean)?) {
    this.listener = listener
  }

  override fun onMenuItemSelected(item: MenuItem): Boolean? {
    // Returns null when no listener is set, otherwise the callback's result.
    return listener?.invoke(item)
  }
}
