/*
 * Serializable details response in which the boxed item and the box are each optional and decode
 * as null when missing.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

@Serializable
data class SendAndReceiveDetailsResponseModel(
    val boxedItem: SendAndReceiveDetailsItemModel? = null,
    val box: SendAndReceiveDetailsBoxModel? = null
)
