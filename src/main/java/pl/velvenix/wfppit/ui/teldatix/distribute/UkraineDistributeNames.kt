package pl.velvenix.wfppit.ui.teldatix.distribute

import androidx.activity.OnBackPressedCallback

/**
 * The Ukraine voucher screen stands under three names: DistributeScreen2 (its class, as the activity
 * component and its injector name it), UkraineDistributeFragment (its own files) and
 * DistributeHostScreen (the distribution click listener, kind 18: its cancel button).
 */
typealias UkraineDistributeFragment = DistributeScreen2

typealias DistributeHostScreen = DistributeScreen2

/** The screen's observer of the shared distribute data. */
internal fun observeDataObserver(screen: UkraineDistributeFragment): (DistributeSharedData) -> Unit =
    UkraineDistributeFragmentObserveData(screen)

/** The screen's back handling. */
internal fun onBackPressedCallback(screen: UkraineDistributeFragment): OnBackPressedCallback.() -> Unit =
    UkraineDistributeFragmentOnBackPressed(screen)
