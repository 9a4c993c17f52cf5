/*
 * A base class that gives the SDK's fragments shared navigation and failure dialogs.
 * configureAppBar sends navigation clicks to navigateBack, which uses the activity's back
 * handling, and cancelFlow finishes the activity with RESULT_FLOW_CANCELED. showFailure adds a
 * FailureDialogFragment to the child fragment manager, and that dialog calls its parent back with
 * its tag.
 */
package com.renbelia.mobile.android.commonui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.commonui.R
import com.renbelia.mobile.android.commonui.extension.RESULT_FLOW_CANCELED
import com.renbelia.mobile.android.commonui.extension.finishWithResult
import com.renbelia.mobile.android.yotidocs.common.error.Failure

/**
 * Base of the SDK's screens: the app bar, and error dialogs whose buttons come back to the
 * fragment with the dialog's tag.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Empty by default; subclasses that show failures override these to act on the tag.
     */
    open fun onPositiveButtonClick(dialogTag: String) {}

    open fun onNegativeButtonClick(dialogTag: String) {}

    protected fun showFailure(failure: Failure, dialogTag: String) {
        // One dialog per tag: a repeated failure does not stack another.
        if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
            FailureDialogFragment.newInstance(failure).show(childFragmentManager, dialogTag)
        }
    }

    protected fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Ends the feature's flow before its end: the step tracker hears RESULT_FLOW_CANCELED.
     */
    protected fun cancelFlow() {
        requireActivity().finishWithResult(RESULT_FLOW_CANCELED)
    }

    protected fun configureAppBar(
        appBar: YotiAppbar,
        navigationIcon: NavigationIcon = NavigationIcon.CLOSE_BLACK
    ) {
        appBar.setNavigationIcon(navigationIcon) { navigateBack() }
    }

    /**
     * Retry and cancel go to the BaseFragment that showed the dialog.
     */
    class FailureDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            // The tag passed to show is read back here; a dialog shown without one throws.
            val tag = requireNotNull(tag)
            // Found each time the dialog is built, so after re-creation the callbacks reach the
            // current parent; a parent that is not a BaseFragment throws.
            val host = requireParentFragment() as BaseFragment
            // Back and outside taps do not dismiss it, so the user must pick retry or cancel.
            isCancelable = false
            return AlertDialog.Builder(requireContext())
                .setTitle(args.getInt(ARG_TITLE))
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(R.string.yds_common_retry) { _, _ -> host.onPositiveButtonClick(tag) }
                .setNegativeButton(R.string.yds_common_cancel) { _, _ -> host.onNegativeButtonClick(tag) }
                .create()
        }

        companion object {
            private const val ARG_TITLE = "ARG_TITLE"
            private const val ARG_MESSAGE = "ARG_MESSAGE"

            /**
             * Only the two resource ids go into the arguments, which survive re-creation, so the
             * dialog rebuilds without the Failure.
             */
            fun newInstance(failure: Failure) = FailureDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE, failure.titleRes)
                    putInt(ARG_MESSAGE, failure.messageRes)
                }
            }
        }
    }
}
