/*
 * Room row for a verification record keyed by verificationId, where card number, phone number and
 * piType may be null.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "verification_data")
data class VerificationDataEntity(
    @field:PrimaryKey
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val currentCycle: String,
    val status: String,
    val piType: String?
)
