/*
 * Links a country view to a CountryRepository. loadCountries fetches the list on the io scheduler
 * and hands it to the view on the Android main thread. Selecting a country by code, or selecting
 * the default, calls the repository directly on the caller's thread. Load subscriptions are kept
 * in a CompositeDisposable until clearSubscriptions drops them.
 */
package com.renbelia.mobile.android.common.ui.components.country;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Default implementation of {@link CountryContract.CountryPresenter}
 */
class CountryPresenterImpl implements CountryContract.CountryPresenter {

    private CompositeDisposable subscriptions = new CompositeDisposable();
    private CountryContract.CountryView view;
    private CountryRepository repository;

    CountryPresenterImpl(final CountryContract.CountryView view, final CountryRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public CountryPresenterImpl(final CountryContract.CountryView view, final CountryCodeHelper countryCodeHelper) {
        this(view, new CountryRepository(countryCodeHelper));
    }

    @Override
    public void loadCountries() {
        Disposable subscription =
                repository
                        .getCountries()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setCountries);

        // Kept so that clearSubscriptions can dispose it; CompositeDisposable.clear leaves the
        // container usable, so later loads still work.
        subscriptions.add(subscription);
    }

    @Override
    public void selectCountry(final String selectedCountryCode) {
        final Country selectedCountry = repository.getCountry(selectedCountryCode);

        view.showCountryAsSelected(selectedCountry);
    }

    @Override
    public void clearSubscriptions() {
        subscriptions.clear();
    }

    @Override
    public void selectDefaultCountry() {
        final Country defaultCountry = repository.getDefaultCountry();

        view.showCountryAsSelected(defaultCountry);
    }

}
