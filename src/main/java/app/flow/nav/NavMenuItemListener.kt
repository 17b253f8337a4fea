package app.flow.nav

import android.view.MenuItem

/**
 * Passes menu item selections to a single optional callback that can be replaced.
 */
interface NavMenuItemListener {

  fun setListener(listener: ((MenuItem) -> Boolean)?)
  fun onMenuItemSelected(item: MenuItem): Boolean?

}
