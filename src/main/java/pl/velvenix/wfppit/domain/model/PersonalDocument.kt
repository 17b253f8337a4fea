/*
 * Holds an identity document's type and number, serializable with kotlinx and passable through
 * Android bundles via Parcelize.
 */
package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PersonalDocument(
    val idType: String,
    val idNumber: String,
) : Parcelable
