package com.renbelia.mobile.android.commonui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renbelia.mobile.android.common.ui.widgets.YotiButton
import com.renbelia.mobile.android.commonui.R

/**
 * A message screen made from GenericMessageFragmentArgs; its primary button goes back.
 */
class GenericMessageFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_generic_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = GenericMessageFragmentArgs.fromBundle(requireArguments())
        view.findViewById<ImageView>(R.id.messageIcon).setImageResource(args.iconResId)
        view.findViewById<TextView>(R.id.messageTitle).setText(args.titleResId)
        view.findViewById<TextView>(R.id.messageDescription).setText(args.descriptionResId)
        val button = view.findViewById<YotiButton>(R.id.messagePrimaryButton)
        button.setText(args.primaryButtonLabelResId)
        button.findViewById<TextView>(R.id.ydsButtonLabel)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, args.primaryButtonIcon, 0)
        button.setOnClickListener { navigateBack() }
    }
}
