/*
 * Lists the details statuses, each with its lowercase hyphenated string kept in value.
 */
package pl.velvenix.wfppit.data.network

enum class DetailsStatus(val value: String) {
    HELD("held"),
    HANDED_OVER("handed-over"),
    RECEIVED("received"),
    FOR_DISTRIBUTION("for-distribution"),
    ISSUED("issued"),
    DISTRIBUTED("distributed")
}
