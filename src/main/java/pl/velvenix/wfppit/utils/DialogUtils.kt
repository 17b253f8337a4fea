/*
 * Builds and shows modal dialogs from inflated view-binding layouts or a plain EditText. The three
 * layout-based builders wire each button to an optional caller callback followed by dismiss, show
 * the dialog, then make its window background transparent. The leave, logout and synchronization
 * helpers only fill showConfirmationDialog with string resources. Each call creates a fresh dialog
 * and returns nothing, so callers cannot close it themselves.
 */
package pl.velvenix.wfppit.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationDialogBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutInfoDialogBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutRetrySyncDialogBinding

class DialogUtils {

    companion object {
        var currentDialog: Dialog?=null

        fun showConfirmationDialog(context: Context,
                                   title: String,
                                   description: String? = null,
                                   confirmText: String? = null,
                                   cancelText: String? = null,
                                   onConfirm: () -> Unit): Unit{

            val binding: LayoutConfirmationDialogBinding =
                LayoutConfirmationDialogBinding.inflate(LayoutInflater.from(context))
            // A null label leaves the layout's own button text in place.
            confirmText?.let { binding.confirmBtnTextView.text = it }
            cancelText?.let { binding.cancelBtnTextView.text = it }

            binding.confirmationDialogTitle.text = title

            // The description view is only made visible when a description is given; with null it
            // keeps the layout's default visibility.
            description?.let {
                binding.confirmationDialogDescription.text = it
                binding.confirmationDialogDescription.visibility = View.VISIBLE
            }

            val dialog= AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

            // onConfirm runs before dismiss, so if the callback throws, the dialog stays open.
            binding.confirmBtn.setOnClickListener{
                onConfirm()
                dialog.dismiss() }
            binding.cancelConfirmationBtn.setOnClickListener{ dialog.dismiss() }
            dialog.show()
            // Replaces the default window background with a transparent one, so only the inflated
            // layout's own drawing is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun showInfoDialog(context: Context,
                           title: String?,
                           description: String?,
                           cancelable: Boolean,
                           onConfirm: () -> Unit): Unit{
            val binding: LayoutInfoDialogBinding =
                LayoutInfoDialogBinding.inflate(LayoutInflater.from(context))
            binding.infoDialogTitle.text = title

            description?.let {
                binding.infoDialogDescription.text = it
                binding.infoDialogDescription.visibility = View.VISIBLE
            }

            // Runs after the let block and sets the text again, so a null description clears the
            // text but leaves the visibility as the layout defines it.
            binding.infoDialogDescription.text = description
            // cancelable decides whether the back key or an outside tap can close the dialog
            // without running onConfirm.
            val dialog= AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(cancelable)
                .create()
            binding.okBtn.setOnClickListener{
                onConfirm()
                dialog.dismiss() }
            dialog.show()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        fun showRetrySyncDialog(context: Context, onRetrySync: () -> Unit) {
            val binding: LayoutRetrySyncDialogBinding =
                LayoutRetrySyncDialogBinding.inflate(LayoutInflater.from(context))

            // Not cancelable, so only the two buttons can close it; cancel dismisses without
            // calling onRetrySync.
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(false)
                .create()

            binding.cancelRetrySyncBtn.setOnClickListener {
                dialog.dismiss()
            }

            // onRetrySync runs before dismiss, the same order as in the other builders.
            binding.tryAgainBtn.setOnClickListener {
                onRetrySync()
                dialog.dismiss()
            }
            dialog.show()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        /**
         * Asks for one line of text, prefilled with initialText; OK hands the entered text to
         * onEntered.
         */
        fun showEnterTextDialog(context: Context,
                                title: Int,
                                message: Int,
                                initialText: String?,
                                onEntered: (String) -> Unit,
                                cancelable: Boolean) {
            val input = EditText(context)
            input.setText(initialText)
            // title and message are string resource ids. OK passes the text trimmed, so an input
            // of "  ab " arrives as "ab"; Cancel closes without a callback, and AlertDialog closes
            // itself after either button.
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok_btn) { _, _ -> onEntered(input.text.toString().trim()) }
                .setNegativeButton(R.string.cancel_text, null)
                .show()
        }

        fun showLeaveDialog(context: Context, onConfirm: () -> Unit) {
            // Only title and description are set, so both buttons keep the layout's default
            // labels.
            showConfirmationDialog(
                context,
                context.getString(R.string.distribute_leave_dialog_title),
                description = context.getString(R.string.distribute_leave_dialog_info)
            ) { onConfirm() }
        }

        fun showLogoutDialog(context: Context, onConfirm: () -> Unit) {
            // The message becomes the dialog title and no description is shown; the buttons read
            // Cancel and Log out.
            showConfirmationDialog(
                context,
                context.getString(R.string.logout_confirmation_message),
                cancelText = context.getString(R.string.cancel_text),
                confirmText = context.getString(R.string.log_out)
            ) { onConfirm() }
        }

        fun showSynchronizationCompletedDialog(context: Context, onConfirm: () -> Unit) {
            // Same shape as the logout dialog, with OK as the confirm label.
            showConfirmationDialog(
                context,
                context.getString(R.string.logout_synchronization_completed_message),
                cancelText = context.getString(R.string.cancel_text),
                confirmText = context.getString(R.string.ok_btn)
            ) { onConfirm() }
        }

        fun showSynchronizationRequiredDialog(context: Context, onConfirm: () -> Unit) {
            // Same shape as the logout dialog, with Synchronize as the confirm label.
            showConfirmationDialog(
                context,
                context.getString(R.string.logout_synchronization_required_message),
                cancelText = context.getString(R.string.cancel_text),
                confirmText = context.getString(R.string.synchronize)
            ) { onConfirm() }
        }
    }



}
