/*
 * A single-choice list that acts as the picker's view. It builds its presenter from the device's
 * resources and asks for the default country at once. It loads the countries when attached and
 * clears the presenter's subscriptions when detached. The selected country is kept in a field so
 * that it lasts through each new list.
 */
package com.renbelia.mobile.android.common.ui.components.country;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renbelia.mobile.android.common.ui.components.utils.LocaleCountryCodeHelper;
import com.renbelia.mobile.android.common.ui.components.utils.ResourcesDemonymProvider;
import com.renbelia.mobile.android.commonui.localisation.LanguageCompatKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The country picker: lists the countries by name, with the selected one checked; a tap selects a country.
 */
public class CountryPickerView extends ListView implements CountryContract.CountryView {

    private final CountryContract.CountryPresenter presenter;
    private List<Country> countries = Collections.emptyList();
    private Country selectedCountry;

    public CountryPickerView(final Context context) {
        super(context);
        presenter = new CountryPresenterImpl(this, new LocaleCountryCodeHelper(context.getResources(),
                new ResourcesDemonymProvider(context, LanguageCompatKt.getLanguagesCompat())));
        setChoiceMode(CHOICE_MODE_SINGLE);
        // The tapped position indexes countries, which lines up with the rows because the adapter
        // is built from the same list in the same order.
        setOnItemClickListener((parent, view, position, id) -> presenter.selectCountry(countries.get(position).getCode()));
        // This runs before any countries exist, so the selection is only stored; setCountries
        // checks its row later.
        presenter.selectDefaultCountry();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.loadCountries();
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.clearSubscriptions();
        super.onDetachedFromWindow();
    }

    @Override
    public void setCountries(final List<Country> countries) {
        this.countries = countries;
        final List<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.getName());
        }
        // A new adapter clears the checked row: the selected country is checked again.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        showCountryAsSelected(selectedCountry);
    }

    @Override
    public void showCountryAsSelected(final Country country) {
        selectedCountry = country;
        for (int i = 0; i < countries.size(); i++) {
            // Rows are matched by code, not by identity, so a Country built separately for the
            // same code still finds its row; in single-choice mode, checking it unchecks the
            // others.
            if (countries.get(i).getCode().equals(country.getCode())) {
                setItemChecked(i, true);
            }
        }
    }
}
