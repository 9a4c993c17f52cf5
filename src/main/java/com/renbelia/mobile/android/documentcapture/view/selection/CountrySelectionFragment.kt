/*
 * Reads the country list from the document selection view model, which is shared at activity
 * scope, and writes the choice back into it before popping itself. The list is rebuilt from
 * scratch whenever a successful selection status arrives, while other statuses leave the rows as
 * they were. The screen keeps no state of its own, so the chosen country reaches the previous
 * screen only through that view model.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.commonui.extension.observe
import com.renbelia.mobile.android.documentcapture.DocumentCaptureSession
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.yotidocs.common.Status
import javax.inject.Inject

/**
 * The countries that the requirement allows; choosing one goes back to the document selection.
 */
class CountrySelectionFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider

    private lateinit var documentSelectionViewModel: DocumentSelectionViewModel

    override fun onAttach(context: Context) {
        // Injection must come first because the view model factory below comes from an injected
        // field.
        DocumentCaptureSession.getInstance().getFeatureComponent(requireActivity()).inject(this)
        super.onAttach(context)
        // The selection's view model, shared with the other screens of the activity.
        documentSelectionViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactoryProvider.create(requireActivity())
        )[DocumentSelectionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_country_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar(view.findViewById(R.id.appBar), NavigationIcon.BACK_BLACK)
        // Bound to the view lifecycle, so a recreated view observes the selection again and
        // redraws the list.
        viewLifecycleOwner.observe(documentSelectionViewModel.getSelectionLiveData()) { status ->
            if (status is Status.Success) {
                showCountries(status.data.countries)
            }
        }
    }

    private fun showCountries(countries: List<CountryViewData>) {
        val list = requireView().findViewById<LinearLayout>(R.id.countryList)
        // Clearing first keeps repeated updates from adding duplicate rows. For example, three
        // countries delivered twice give three rows, not six, and an empty list leaves no rows.
        list.removeAllViews()
        countries.forEach { country ->
            val row = layoutInflater.inflate(R.layout.yds_item_country, list, false) as TextView
            row.text = country.name
            row.setOnClickListener {
                // The choice is stored before the pop, so the screen below sees the new country
                // when it comes back into view.
                documentSelectionViewModel.selectCountry(country)
                findNavController().popBackStack()
            }
            list.addView(row)
        }
    }
}
