/*
 * Compound view that inflates bullet_text into itself and sets the bullet's text from a string
 * resource.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renbelia.mobile.android.yotisdkcore.R

class BulletTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to this makes the layout's views children of this ConstraintLayout, which
        // setText relies on to find txtBullet.
        LayoutInflater.from(context).inflate(R.layout.bullet_text, this)
    }

    fun setText(resid: Int) {
        findViewById<TextView>(R.id.txtBullet).setText(resid)
    }
}
