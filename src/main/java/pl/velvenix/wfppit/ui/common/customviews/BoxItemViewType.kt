package pl.velvenix.wfppit.ui.common.customviews

/**
 * Which views a BoxItemView row shows: a box received, handed over, held, or waiting for
 * distribution.
 */
enum class BoxItemViewType {
    RECEIVE,
    HAND_OVER,
    CARDS_HELD,
    FOR_DISTRIBUTION
}
