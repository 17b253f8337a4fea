/*
 * Turns the family-member radio choice on the verification screen into new state for the screen's
 * view model. The checked button id picks a family member type, and that type sets the
 * verification status, the failure reason and which buttons show. The listener reads the view
 * model's current data, builds a changed copy and passes it back through updateData, so each
 * change starts from the latest state.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.widget.RadioGroup
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason

class CGFamilyMemberChangeListener(
    private val screen: CGVerificationScreen
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id outside the three buttons, including -1 when the group's check is cleared, counts
        // as NOT_FAMILY_MEMBER and so gives an unsuccessful verification.
        val familyMemberType = when {
            checkedId == R.id.rbPrincipalHousehold -> CGFamilyMemberType.PRINCIPAL
            checkedId == R.id.rbAdultFamilyMember -> CGFamilyMemberType.ADULT
            checkedId == R.id.rbMinorFamilyMember -> CGFamilyMemberType.MINOR
            else -> CGFamilyMemberType.NOT_FAMILY_MEMBER
        }
        val viewModel = screen.viewModel
        val data = viewModel.currentData()
        val updatedData = if (familyMemberType != CGFamilyMemberType.NOT_FAMILY_MEMBER) {
            // A match clears the earlier failure reason and comment, so no stale failure data is
            // sent with a successful status.
            data.withSendResultBtnVisible(true)
                .withAddCommentBtnVisible(false)
                .copy(comment = null)
                .withVerificationUnsuccessfulReason(null)
                .withVerificationStatus(CGVerificationStatusType.SUCCESSFUL)
        } else {
            data.withAddCommentBtnVisible(true)
                .withSendResultBtnVisible(true)
                .withVerificationStatus(CGVerificationStatusType.UNSUCCESSFUL)
                .withVerificationUnsuccessfulReason(CGVerificationUnsuccessfulReason.NOT_FAMILY_MEMBER)
        }
        viewModel.updateData(updatedData.copy(familyMemberType = familyMemberType))
    }
}
