package com.renbelia.mobile.android.common.ui.components.country;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryPresenterImplTest {

  @After
  public void resetSchedulers() {
    RxJavaPlugins.reset();
  }

  @Test
  public void loadsCountriesShowsTheSelectedOneAndStopsWhenCleared() {
    // The load runs at once on the test thread instead of the io pool; delivery still waits for the main looper.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    CountryCodeHelper helper = new CountryCodeHelper() {
      @Override
      public List<String> getCountryCodes() {
        return List.of("FR", "GB");
      }

      @Override
      public String getCountryName(String countryCode) {
        return new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);
      }

      @Override
      public String getDefaultCountryCode() {
        return "GB";
      }
    };
    List<String> shown = new ArrayList<>();
    CountryContract.CountryPresenter presenter = new CountryPresenterImpl(new CountryContract.CountryView() {
      @Override
      public void setCountries(List<Country> countries) {
        for (Country country : countries) {
          shown.add(country.getCode() + " " + country.getName());
        }
      }

      @Override
      public void showCountryAsSelected(Country country) {
        shown.add("selected " + country.getName());
      }
    }, helper);

    presenter.loadCountries();
    assertEquals(List.of(), shown);
    shadowOf(Looper.getMainLooper()).idle();
    presenter.selectCountry("FR");
    presenter.selectDefaultCountry();
    assertEquals(List.of("FR France", "GB United Kingdom", "selected France", "selected United Kingdom"), shown);

    presenter.loadCountries();
    presenter.clearSubscriptions();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(4, shown.size());
  }
}
