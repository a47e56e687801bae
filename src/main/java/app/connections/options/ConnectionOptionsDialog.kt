/*
 * Builds a list dialog of options for one connection and turns each tapped option into a
 * confirmation dialog. Confirming unmatch, block or report dispatches a matching action to the
 * view model. The connection's mutual intent picks both the item array and the unmatch wording:
 * Dating gets one set, every other type gets the friend set. Both arrays share one listener, so
 * item positions 0 to 3 must mean unmatch, block, report and cancel in each array.
 */
package app.connections.options

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.aa.swipe.R
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.analytics.util.AnalyticsTracker
import tracking.AnalyticsEventType
import types.ConnectionType

class ConnectionOptionsDialog(context: Context) : AlertDialog(context) {

    /**
     * Holds the context, view model and connection given to create, so every confirmation it opens
     * refers to the same connection.
     */
    internal class ConnectionOptionsClickListener(
        private val context: Context,
        private val connectionsOptionsViewModel: ConnectionsOptionsViewModel,
        private val connection: Connection,
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, index: Int) {

            // An index that matches no constant is ignored and leaves the options dialog as it is.
            when (index) {
                UNMATCH_INDEX -> {
                    showUnmatchConfirmation()
                }
                BLOCK_INDEX -> {
                    showBlockConfirmation()
                }
                REPORT_INDEX -> {
                    showReportConfirmation()
                }
                CANCEL_INDEX -> {
                    dialog?.dismiss()
                }
            }

        }

        private fun showUnmatchConfirmation() {
            // Any mutual intent other than Dating, not only a friend type, gets the remove-friend
            // wording.
            val message = if (connection.mutualIntent != ConnectionType.Dating) {
                context.getString(R.string.remove_friend_message, connection.handle)
            } else {
                context.getString(R.string.unmatch_message, connection.handle)
            }

            // confirmDialog here is the confirmation dialog, not the options list.
            showConfirmation(message) { confirmDialog, _ ->
                AnalyticsTracker.trackEventWithUserId(CONNECTIONS_DIALOG, AnalyticsEventType.UNMATCH, connection.userId)

                connection.userId?.let { userId ->
                    connectionsOptionsViewModel.dispatch(
                        ConnectionOptionsAction.UnmatchUser(userId) {
                            // Dismissal happens only when the view model invokes the callback
                            // carried by the action, not right after dispatch.
                            dismissAfterUnmatch(confirmDialog)
                        }
                    )
                }
            }
        }

        private fun showBlockConfirmation() {
            val message = context.getString(R.string.block_message, connection.handle)
            showConfirmation(message) { confirmDialog, _ ->
                connection.userId?.let { userId ->
                    connectionsOptionsViewModel.dispatch(
                        ConnectionOptionsAction.BlockUser(userId) {
                            dismissAfterBlock(confirmDialog)
                        }
                    )
                }
            }
        }

        private fun showReportConfirmation() {
            val message = context.getString(R.string.report_message, connection.handle)
            showConfirmation(message) { confirmDialog, _ ->
                connection.userId?.let { userId ->
                    connectionsOptionsViewModel.dispatch(ConnectionOptionsAction.ShowReportDialog(userId))
                    // Report hands off to a separate report dialog through the view model and
                    // dismisses right away instead of waiting for a callback.
                    confirmDialog.dismiss()
                }
            }
        }

        /**
         * Builds and shows a new OK/Cancel dialog on every call; only OK runs onConfirm, and
         * Cancel just closes it.
         */
        private fun showConfirmation(
            message: String,
            onConfirm: DialogInterface.OnClickListener,
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(message)
            builder.setPositiveButton(
                context.getString(R.string.ok),
                onConfirm
            )
            builder.setNegativeButton(
                context.getString(R.string.cancel)
            ) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }

        private fun dismissAfterUnmatch(dialog: DialogInterface?) {
            dialog?.dismiss()
        }

        private fun dismissAfterBlock(dialog: DialogInterface?) {
            dialog?.dismiss()
        }
    }

    companion object {
        const val CONNECTIONS_DIALOG = "ConnectionsOptionsDialog"
        const val UNMATCH_INDEX = 0
        const val BLOCK_INDEX = 1
        const val REPORT_INDEX = 2
        const val CANCEL_INDEX = 3

        /**
         * Returns the dialog without showing it, so the caller must call show().
         */
        fun create(
            context: Context,
            connectionsOptionsViewModel: ConnectionsOptionsViewModel,
            connection: Connection
        ): AlertDialog {
            val builder = AlertDialog.Builder(context)
            if (connection.mutualIntent != ConnectionType.Dating) {
                builder.setItems(
                    R.array.connection_options_friend,
                    ConnectionOptionsClickListener(context, connectionsOptionsViewModel, connection)
                )
            } else {
                builder.setItems(
                    R.array.connection_options, ConnectionOptionsClickListener(context, connectionsOptionsViewModel, connection)
                )
            }
            return builder.create()
        }
    }

}
