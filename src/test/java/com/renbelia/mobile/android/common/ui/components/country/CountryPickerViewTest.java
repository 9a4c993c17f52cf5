/*
 * Shows CountryPickerView in a plain activity. It checks that the country list reaches the picker
 * only while it is attached, that the United States starts checked, that a tap moves the check,
 * and that a reload keeps the tapped country. The io scheduler is swapped for the test, and
 * resetSchedulers restores RxJava's hooks afterwards so other tests get the real schedulers.
 */
package com.renbelia.mobile.android.common.ui.components.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The country picker in a host activity. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerViewTest {

  @After
  public void resetSchedulers() {
    RxJavaPlugins.reset();
  }

  private static Object checked(CountryPickerView picker) {
    // The checked position indexes the adapter, and the item there is compared with a country
    // name.
    return picker.getItemAtPosition(picker.getCheckedItemPosition());
  }

  @Test
  public void listsTheCountriesWithTheDefaultSelectedAndSelectsTheOneTapped() {
    // The load runs at once on the test thread instead of the io pool; delivery still waits for the main looper.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CountryPickerView picker = new CountryPickerView(activity);
    // Taken away before its countries arrive, it gets none.
    activity.setContentView(picker);
    activity.setContentView(new View(activity));
    // Idling delivers whatever the load posted, and by then the picker has already left the
    // window.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(picker.getAdapter());

    activity.setContentView(picker);
    shadowOf(Looper.getMainLooper()).idle();
    // There is one row per ISO country code, so the count follows the JDK's list.
    assertEquals(Locale.getISOCountries().length, picker.getCount());
    assertEquals("United States", checked(picker));
    // Position 1 is the second row. The assertion below shows the check moved to it.
    picker.performItemClick(picker.getChildAt(1), 1, picker.getItemIdAtPosition(1));
    assertEquals("United Arab Emirates", checked(picker));
    // Shown again, it loads the countries anew and keeps the country that the presenter selected.
    activity.setContentView(new View(activity));
    activity.setContentView(picker);
    // After the reload, the check stays on the tapped country instead of returning to the default.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("United Arab Emirates", checked(picker));
  }
}
