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
 * A full screen message: icon, title, description and one action button, from its
 * GenericMessageFragmentArgs.
 */
open class GenericMessageFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.yds_fragment_generic_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = GenericMessageFragmentArgs.fromBundle(requireArguments())
        view.findViewById<ImageView>(R.id.genericMessageIcon).setImageResource(args.iconResId)
        view.findViewById<TextView>(R.id.genericMessageTitle).setText(args.titleResId)
        view.findViewById<TextView>(R.id.genericMessageDescription).setText(args.descriptionResId)
        view.findViewById<YotiButton>(R.id.genericMessageButton).apply {
            setText(args.primaryButtonLabelResId)
            setOnClickListener { onActionButtonClicked() }
        }
    }

    /**
     * The action button was tapped; subclasses say where it leads.
     */
    open fun onActionButtonClicked() {}
}
