/*
 * Maps a spinner pick to either a household group or a beneficiary in the shared view model,
 * depending on the current household setting.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import android.widget.AdapterView

class CollectorItemSelectedListener(val screen: SearchByCollectorScreen) : AdapterView.OnItemSelectedListener {
  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // Position 0 is not a selectable entry
    if(position != 0) {
      with(screen){
        if (this.distributionConfig().current().householdSettings.enabled) {
          // List entries are offset by one, so position 3 picks key index 2; a null map or an
          // out-of-range index selects nothing.
          val key = distributeSharedVm.value.selectedHouseholdBeneficiariesGroup?.keys?.elementAtOrNull(position - 1)
          key?.let { distributeSharedVm.selectHouseholdGroup(it) }
        } else {
          distributeSharedVm.selectBeneficiary(position - 1)
        }
      }
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }
}
