package uistate

/**
 * The screen states are a failure with an optional message, loading, and empty.
 */
sealed class UiState {
    class Failure(val message: String?): UiState()
    object Loading : UiState()
    object Empty : UiState()
}
