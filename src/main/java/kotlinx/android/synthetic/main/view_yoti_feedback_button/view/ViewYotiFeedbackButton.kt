// What the kotlinx.android.synthetic compiler plugin makes for layout/view_yoti_feedback_button.xml:
// each view of the layout, looked up by its id under the View that holds it.
package kotlinx.android.synthetic.main.view_yoti_feedback_button.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renbelia.mobile.android.commons.ui.widgets.R

/**
 * Each property runs findViewById on every read, searching the receiver and its descendants
 * without caching. The !! turns a missing id into a NullPointerException instead of a null.
 */
val View.backgroundView: View get() = findViewById(R.id.backgroundView)!!
val View.leftIcon: ImageView get() = findViewById(R.id.leftIcon)!!
val View.mainTextView: TextView get() = findViewById(R.id.mainTextView)!!
val View.subTextView: TextView get() = findViewById(R.id.subTextView)!!
val View.rightIcon: ImageView get() = findViewById(R.id.rightIcon)!!
/**
 * The feedback rows are this container's children, which the button test counts and reads by
 * index.
 */
val View.itemsContainer: LinearLayout get() = findViewById(R.id.itemsContainer)!!
