package interactor

import javax.inject.Inject

/**
 * Injected into the JO SIM card screen, which hides the phone number itself (only the last four
 * digits show); the screen calls no member of it.
 */
class GetHiddenPhoneNumberInteractor @Inject constructor()
