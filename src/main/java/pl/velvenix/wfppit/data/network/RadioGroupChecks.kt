package pl.velvenix.wfppit.data.network

import android.widget.RadioGroup

/** Checks the group's first button, so a choice is always made; a group without buttons stays as it is. */
fun RadioGroup.checkFirst() {
    if (childCount > 0) check(getChildAt(0).id)
}
