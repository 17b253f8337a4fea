/*
 * Holds two result holders; reset replaces both with new instances, so references taken earlier
 * keep the old ones.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import pl.velvenix.wfppit.utils.SetOnceValue

class SearchFieldsState {
  var primaryResults: SetOnceValue<String> = SetOnceValue()
  var secondaryResults: SetOnceValue<String> = SetOnceValue()

  fun reset() {
    primaryResults = SetOnceValue()
    secondaryResults = SetOnceValue()
  }
}
