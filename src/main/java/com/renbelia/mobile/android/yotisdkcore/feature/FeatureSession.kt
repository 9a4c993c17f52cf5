/*
 * Opens a feature's activity with its configuration in an intent extra, and lazily builds the
 * feature's dependency component from that configuration. start clears the held component. The
 * activity and its fragments then call getFeatureComponent, which builds the component on the
 * first call and returns that same one until the next start. Subclasses supply the extra key, how
 * the component is built, and teardown.
 */
package com.renbelia.mobile.android.yotisdkcore.feature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renbelia.mobile.android.yotisdkcore.core.view.IFeatureConfiguration
import kotlin.reflect.KClass

/**
 * Starts the activity A of a feature with its configuration and keeps the feature's component
 * C, built from that configuration, for the activity and its fragments.
 */
abstract class FeatureSession<C : FeatureComponent, A : Activity>(
    private val activityClass: KClass<A>
) {

    /**
     * Cached component. It is null after start or in a fresh process, which makes the next
     * getFeatureComponent build it from the intent.
     */
    private var featureComponent: C? = null

    /**
     * The intent extra that carries the configuration.
     */
    abstract fun getFeatureConfigurationKey(): String

    protected abstract fun buildFeatureComponent(
        activity: Activity,
        featureConfiguration: IFeatureConfiguration
    ): C

    abstract fun destroy()

    /**
     * Starts the feature's activity for requestCode; its component is built anew for this start.
     */
    fun start(featureConfiguration: IFeatureConfiguration, activity: Activity, requestCode: Int) {
        // Clearing first stops a component built from an earlier configuration from serving this
        // start.
        featureComponent = null
        val intent = Intent(activity, activityClass.java)
            .putExtra(getFeatureConfigurationKey(), featureConfiguration)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The component of the running feature. When there is none yet, e.g. when the process was
     * recreated and the activity restored from savedInstanceState, it is built from the
     * configuration in the activity's intent.
     */
    fun getFeatureComponent(
        activity: Activity,
        @Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle? = null
    ): C = featureComponent ?: run {
        // Sets the class loader used to unparcel the extras, so the configuration's class, which
        // may live in the feature's module, can be resolved.
        activity.intent.setExtrasClassLoader(activityClass.java.classLoader)
        // A missing or null extra ends in IllegalStateException naming the activity.
        val configuration = activity.intent
            .getParcelableExtra<IFeatureConfiguration>(getFeatureConfigurationKey())
            ?: throw IllegalStateException("${activity.javaClass.simpleName} has no configuration")
        // The component is stored so that later calls, for example from fragments, reuse this
        // instance instead of building another.
        buildFeatureComponent(activity, configuration).also { featureComponent = it }
    }
}
