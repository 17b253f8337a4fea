/*
 * Serves two clicks on the login screen, picked by code. Code 0 reads the email and password
 * fields, starts the login as a single loading job on the view model and hides the keyboard. Any
 * other code opens a dialog for setting the server address, whose buttons confirm, reset or cancel
 * it.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import ui.adapters.DispatchClickListener
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import databinding.LayoutSetUrlDialogBinding
import keys.StringBuilderFactory
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.redemption.ScreenClickListener

class LoginClickListener(val screen: LoginScreen, val code: Int) :
        View.OnClickListener {

    override fun onClick(view: View) {
        when (code) {
            0 -> {
                val bundle = screen.V().intent
                bundle.removeExtra("logout_message_arg")

                with(screen.vm) {
                    // The !! assertions throw if the screen's form binding is null when the click
                    // arrives.
                    val email = (screen.binding!!.login as TextInputEditText).text.toString()
                    val password = (screen.binding!!.password as TextInputEditText).text.toString()
                    // loginUser is a member extension of the view model, so it can only be called
                    // inside the with block; launchLoadingSingular runs it under the view model's
                    // loading state.
                    screen.vm.launchLoadingSingular { login.loginUser(email, password) }
                }
                screen.j()?.let(NetworkUtils::hideKeyboard)
            }
            else -> {
                val currentUserEmail = screen.userSessionReader.email
                val userEmail: String = currentUserEmail ?: "https://server.example/"

                val context = screen.W()
                val onUrlUpdateListener = { url: String -> screen.onServerUrlSet(url) }
                val binding = LayoutSetUrlDialogBinding.inflate(LayoutInflater.from(context), null, false)

                // The dialog is built before the OK listener so that this listener can be handed
                // the dialog as well as the entered URL's callback.
                val entryDialog = AlertDialog.Builder(context)
                        .setView(binding.root)
                        .create()
                binding.enterUrlEditText.setText(userEmail)

                binding.setUrlOkBtn.setOnClickListener(DispatchClickListener(binding, onUrlUpdateListener, entryDialog, 4))
                binding.setUrlDefaultBtn.setOnClickListener(ScreenClickListener(8, binding))
                // Cancel only dismisses the dialog; the server address stays as it was.
                binding.setUrlCancelBtn.setOnClickListener { entryDialog.dismiss() }

                // The background is set after show, and only when the dialog has a window.
                entryDialog.show()
                val window = entryDialog.window
                window?.let { StringBuilderFactory.setBackgroundColor(0, window) }
            }
        }
    }
}

/** The login screen's form, read under the name above. */
internal val LoginScreen.binding get() = loginBinding
