/*
 * Shows a non-cancelable text-entry dialog and passes the typed text to the caller's callback when
 * Save is pressed. Nothing is shown when the context is null. Cancel closes the dialog and does
 * not call the callback.
 */
package com.telvelia.vortex.common

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvelia.vortex.R

class EditDialogUtility {
    companion object {
        /**
         * The callback runs only on Save and gets the field's text as a string, so an empty field
         * gives an empty name.
         */
        fun createGroupEditDialog(context: Context?, positiveAction: (name: String) -> Unit) {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.AlertTwoPositiveTheme)
                    .setTitle(context.getString(R.string.site_name))
                    .setView(R.layout.edit_text_dialog)
                    .setNegativeButton(context.getString(R.string.cancel), null)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.save)) { dialogInterface, _ ->
                        onPositiveClick(
                            dialogInterface,
                            positiveAction
                        )
                    }
                    .show()
            }
        }

        private fun onPositiveClick(dialog: DialogInterface, positiveAction: (name: String) -> Unit) {
            // The input field comes from the inflated edit_text_dialog layout, so it can only be
            // found through the dialog once it is shown.
            val editText = (dialog as AlertDialog).findViewById<EditText>(R.id.inputText)
            positiveAction(editText?.text.toString())
        }
    }
}
