// What the kotlinx.android.synthetic compiler plugin makes for layout/view_yoti_feedback_item.xml:
// each view of the layout, looked up by its id under the View that holds it.
package kotlinx.android.synthetic.main.view_yoti_feedback_item.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextSwitcher

import com.airbnb.lottie.LottieAnimationView
import com.renbelia.mobile.android.commons.ui.widgets.R

/**
 * These lookups work like the button's properties: a fresh findViewById on each read, and a
 * NullPointerException if the row has no view with that id.
 */
val View.feedbackIcon: ImageView get() = findViewById(R.id.feedbackIcon)!!
/**
 * Because this is a TextSwitcher, the text on screen sits in whichever child getCurrentView
 * returns, and that is how the button test reads a row's message.
 */
val View.feedbackMessage: TextSwitcher get() = findViewById(R.id.feedbackMessage)!!
val View.feedbackStatus: ImageView get() = findViewById(R.id.feedbackStatus)!!
val View.feedbackStatusAnimation: LottieAnimationView get() = findViewById(R.id.feedbackStatusAnimation)!!
/**
 * These are the row's two action buttons. The button test clicks them to trigger the primary and
 * secondary callbacks with the item's uuid.
 */
val View.feedbackButtonPrimary: Button get() = findViewById(R.id.feedbackButtonPrimary)!!
val View.feedbackButtonSecondary: Button get() = findViewById(R.id.feedbackButtonSecondary)!!
