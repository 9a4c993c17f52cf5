/*
 * A clickable ConstraintLayout that shows a main text, an optional subtext, a left icon, an
 * optional right icon and a stack of feedback rows, one per item uuid. Rows are added, updated and
 * removed through a FIFO queue of actions that run one at a time. The running action stays at the
 * head of the queue until its message animation or layout transition ends, and then
 * dequeueNextPending starts the next one. The background drawable switches on whether any rows
 * exist. Row button clicks are reported to feedbackListener with the item's uuid.
 */
package com.renbelia.mobile.android.common.ui.widgets

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.renbelia.mobile.android.commons.ui.widgets.R
import kotlinx.android.synthetic.main.view_yoti_feedback_button.view.*
import kotlinx.android.synthetic.main.view_yoti_feedback_item.view.*

class YotiFeedbackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Receives the uuid of the item whose primary or secondary row button was clicked; clicks are
    // dropped while it is null.
    var feedbackListener: OnFeedbackInteraction? = null

    // Maps each item uuid to its inflated row for update and removal. Adding a second item with
    // the same uuid replaces the entry, so only the newer row can be reached afterwards.
    private val itemViews = HashMap<String, View>()
    // The head stays in the list while it runs, so a non-empty list means an operation is in
    // progress. Each operation eventually calls dequeueNextPending.
    private val pendingActions = ArrayList<() -> Unit>()

    // Starts the head without removing it; removal happens in dequeueNextPending once the
    // operation has finished.
    private fun runNextPending() {
        if (pendingActions.size > 0) {
            pendingActions.first()()
        }
    }

    // Moves the view 8 px right over 187 ms, then 8 px back over 187 ms, so it ends where it
    // started after 374 ms. Only the end of the second step advances the queue.
    private fun shakeView(view: View) {
        view.animate()
            .translationXBy(8f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(187L)
            .withEndAction {
                view.animate()
                    .translationXBy(-8f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(187L)
                    .withEndAction { dequeueNextPending() }
                    .start()
            }
            .start()
    }

    // Both children fade over 250 ms. When the outgoing text has faded, the row shakes and the
    // status Lottie animation plays. The shake's end advances the queue, so an animated message
    // holds the queue for about 250 + 374 ms.
    private fun animateMessage(switcher: TextSwitcher, statusAnimation: LottieAnimationView, message: String) {
        val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation.duration = 250L
        switcher.inAnimation = fadeInAnimation
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.duration = 250L
        switcher.outAnimation = fadeOutAnimation
        switcher.outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // do nothing
            }

            override fun onAnimationRepeat(animation: Animation) {
                // do nothing
            }

            override fun onAnimationEnd(animation: Animation) {
                shakeView(switcher)
                statusAnimation.playAnimation()
            }
        })
        // Switching to the other factory-made child starts both fade animations, so the listener
        // must be in place before this call.
        switcher.setText(message)
    }

    private fun addItemView(item: FeedbackItem) {
        // Inflated without attaching, so it can be inserted at index 0 and the newest row becomes
        // the first child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_yoti_feedback_item, itemsContainer, false)
        itemsContainer.addView(view, 0)
        view.apply {
            feedbackIcon.setImageResource(item.icon)
            feedbackIcon.setColorFilter(ContextCompat.getColor(this@YotiFeedbackButton.context, item.iconColor))
            // With shouldAnimate, the Lottie file is only loaded here and is played from
            // animateMessage; StatusAnimatorListener puts the static status image in place when it
            // ends. Without shouldAnimate, the static image is shown at once and the Lottie view
            // is hidden.
            item.status?.let { statusResId ->
                if (item.shouldAnimate) {
                    item.statusAnimation?.let {
                        feedbackStatusAnimation.setAnimation(it)
                        feedbackStatusAnimation.addAnimatorListener(StatusAnimatorListener(statusResId, item, this))
                    }
                } else {
                    feedbackStatus.setImageResource(statusResId)
                    feedbackStatusAnimation.visibility = View.GONE
                }
            }

            // The TextSwitcher asks this factory for its children, so both share the same small
            // font style.
            feedbackMessage.setFactory {
                TextView(this@YotiFeedbackButton.context).apply {
                    TextViewCompat.setTextAppearance(this, R.style.Yoti_v3_Font_Small)
                }
            }
            // A string resource in message takes precedence over messageText, and with neither the
            // message area is hidden. Each let block ends in an assignment, so it yields Unit
            // rather than null, and the next elvis branch runs only when the value itself is null.
            item.message?.let { message ->
                if (item.shouldAnimate) {
                    animateMessage(
                        feedbackMessage,
                        feedbackStatusAnimation,
                        this@YotiFeedbackButton.context.getString(message)
                    )
                } else {
                    feedbackMessage.setText(this@YotiFeedbackButton.context.getString(message))
                }
                feedbackMessage.visibility = View.VISIBLE
            } ?: item.messageText?.let { text ->
                if (item.shouldAnimate) {
                    animateMessage(feedbackMessage, feedbackStatusAnimation, text)
                } else {
                    feedbackMessage.setText(text)
                }
                feedbackMessage.visibility = View.VISIBLE
            } ?: run {
                feedbackMessage.visibility = View.GONE
            }

            bindButtons(item, this)
        }

        itemViews[item.uuid] = view
        // Runs after the row is in the container, so the expanded background shows from the first
        // row onwards.
        updateBackground()
        // With no message animation there is nothing to wait for, so the queue advances
        // immediately, once the row is complete.
        if (!item.shouldAnimate || item.message == null && item.messageText == null) {
            dequeueNextPending()
        }
    }

    // Each button is shown only when its text resource is set, and its listener reports the item's
    // uuid. On update this replaces the earlier text, listener and visibility.
    private fun bindButtons(item: FeedbackItem, view: View) {
        item.buttonPrimaryText?.let { buttonText ->
            view.feedbackButtonPrimary.apply {
                setText(buttonText)

                setOnClickListener(
                    YotiFeedbackButton.PrimaryClickListener(
                        buttonText,
                        this@YotiFeedbackButton,
                        view,
                        item
                    )
                )

                visibility = View.VISIBLE
            }
        } ?: run {
            view.feedbackButtonPrimary.visibility = View.GONE
        }

        item.buttonSecondaryText?.let { buttonText ->
            view.feedbackButtonSecondary.apply {
                setText(buttonText)

                setOnClickListener(
                    YotiFeedbackButton.SecondaryClickListener(
                        buttonText,
                        this@YotiFeedbackButton,
                        view,
                        item
                    )
                )

                visibility = View.VISIBLE
            }
        } ?: run {
            view.feedbackButtonSecondary.visibility = View.GONE
        }
    }

    // Acts only when the uuid has a row. The queue advances when the container's layout transition
    // ends, not when removeView returns, or at once when there is no row.
    private fun removeItemView(uuid: String) {
        // Hiding the children first keeps the row's contents from showing while the removal
        // transition animates it out.
        itemViews[uuid]?.also {
            // hide the row's contents before it is removed from the container
            it.feedbackIcon.visibility = View.INVISIBLE
            it.feedbackMessage.visibility = View.INVISIBLE
            it.feedbackStatus.visibility = View.INVISIBLE
            it.feedbackButtonPrimary.visibility = View.INVISIBLE
            it.feedbackButtonSecondary.visibility = View.INVISIBLE
            itemsContainer.removeView(it)
            itemViews.remove(uuid)
            updateBackground()
            // The listener is added to the container's shared LayoutTransition, and removes itself
            // when it fires, so that later transitions do not advance the queue again.
            itemsContainer.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    // do nothing
                }

                override fun endTransition(
                    transition: LayoutTransition,
                    container: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    transition.removeTransitionListener(this)
                    dequeueNextPending()
                }
            })
        } ?: dequeueNextPending()
    }

    // Removes the finished head, then starts the next action if there is one. For example, with
    // [add A, remove B], the end of A's shake leaves [remove B] and runs it. On an empty queue it
    // does nothing.
    private fun dequeueNextPending() {
        if (pendingActions.size > 0) {
            pendingActions.removeAt(0)
        }
        if (pendingActions.size > 0) {
            runNextPending()
        }
    }

    // Unlike addItemView, an update always animates a message that is present, regardless of
    // shouldAnimate, and waits for the shake before advancing. An unknown uuid advances the queue
    // at once.
    private fun updateItemView(item: FeedbackItem) {
        itemViews[item.uuid]?.also { view ->
            view.apply {
                feedbackIcon.setImageResource(item.icon)
                feedbackIcon.setColorFilter(ContextCompat.getColor(this@YotiFeedbackButton.context, item.iconColor))
                item.status?.let { statusResId ->
                    item.statusAnimation?.let {
                        feedbackStatusAnimation.setAnimation(it)
                        // Listeners from the earlier add or update are cleared, so only this one
                        // sets the final status image when the animation ends.
                        feedbackStatusAnimation.removeAllAnimatorListeners()
                        feedbackStatusAnimation.addAnimatorListener(
                            UpdateStatusAnimatorListener(
                                statusResId,
                                this,
                                this@YotiFeedbackButton,
                                item
                            )
                        )
                    }
                }

                item.message?.let { message ->
                    animateMessage(
                        feedbackMessage,
                        feedbackStatusAnimation,
                        this@YotiFeedbackButton.context.getString(message)
                    )
                    feedbackMessage.visibility = View.VISIBLE
                } ?: item.messageText?.let { text ->
                    animateMessage(feedbackMessage, feedbackStatusAnimation, text)
                    feedbackMessage.visibility = View.VISIBLE
                } ?: run {
                    feedbackMessage.visibility = View.GONE
                }

                bindButtons(item, this)
            }
            // Without a message there is no animation to wait for.
            if (item.message == null && item.messageText == null) {
                dequeueNextPending()
            }
        } ?: dequeueNextPending()
    }

    // True right after enqueuing into an empty queue, meaning nothing is running and the new
    // action must be started directly. Otherwise the running action reaches it by dequeuing.
    private fun hasSinglePendingAction(): Boolean = pendingActions.size == 1

    // Uses the collapsed drawable when the container has no rows and the expanded one otherwise.
    private fun updateBackground() {
        backgroundView.setBackgroundResource(
            if (itemsContainer.childCount == 0) {
                R.drawable.feedback_button_top_bg
            } else {
                R.drawable.feedback_button_top_bg_expanded
            }
        )
    }

    // Queued behind any pending operation; it runs at once only when the queue was empty.
    fun addFeedbackItem(feedbackItem: FeedbackItem) {
        pendingActions.add(fun() = addItemView(feedbackItem))
        if (hasSinglePendingAction()) {
            runNextPending()
        }
    }

    // Empties the queue as well as the rows, so queued adds, updates and removals are discarded,
    // including the one in progress, whose message animation is stopped before it can dequeue.
    fun clearFeedbackItems() {
        itemViews.values.forEach {
            it.feedbackMessage.outAnimation?.setAnimationListener(null)
            it.feedbackMessage.animate().cancel()
        }
        itemsContainer.removeAllViews()
        itemViews.clear()
        pendingActions.clear()
        updateBackground()
    }

    // Queued like adds, so a removal issued right after an add waits until that add's animation
    // has finished.
    fun removeFeedbackItem(uuid: String) {
        pendingActions.add(fun() = removeItemView(uuid))
        if (hasSinglePendingAction()) {
            runNextPending()
        }
    }

    // Null or empty subtext hides the view instead of leaving a blank line.
    fun setSubText(subText: CharSequence?) {
        subTextView.apply {
            text = subText
            visibility = if (subText.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    fun setText(mainText: CharSequence) {
        mainTextView.text = mainText
    }

    fun showRightIcon(show: Boolean) {
        rightIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Queued like adds and removals, so the row's earlier animation finishes before its contents
    // change.
    fun updateFeedbackItem(feedbackItem: FeedbackItem) {
        pendingActions.add(fun() = updateItemView(feedbackItem))
        if (hasSinglePendingAction()) {
            runNextPending()
        }
    }

    /** Runs [block] on the array and recycles it afterwards. */
    inline fun <R> TypedArray.use(block: (TypedArray) -> R): R {
        val result = block(this)
        recycle()
        return result
    }

    init {
        // The layout must be inflated into this view before the synthetic references to leftIcon,
        // mainTextView and the others below can resolve.
        inflate(context, R.layout.view_yoti_feedback_button, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.YotiFeedbackButton, 0, 0
        )
        // Defaults for absent attributes: no left icon, empty text, empty subtext (which hides the
        // subtext view) and a visible right icon.
        var leftIconDrawable: Drawable? = null
        var mainText = ""
        var subText = ""
        var showRightIcon = true
        typedArray.use {
            leftIconDrawable = it.getDrawable(R.styleable.YotiFeedbackButton_drawableLeft)
            mainText = it.getString(
                R.styleable.YotiFeedbackButton_text
            ).orEmpty()
            subText = it.getString(
                R.styleable.YotiFeedbackButton_subtext
            ).orEmpty()
            showRightIcon = it.getBoolean(
                R.styleable.YotiFeedbackButton_showRightIcon, true
            )
        }
        isClickable = true
        leftIcon.setImageDrawable(leftIconDrawable)
        setText(mainText)
        setSubText(subText)
        showRightIcon(showRightIcon)
    }

    // Used by updates. It shows the Lottie view while the animation plays and, when it ends,
    // replaces it with the static status image.
    class UpdateStatusAnimatorListener(
        private val statusResId: Int,
        private val view: View,
        private val button: YotiFeedbackButton,
        private val item: FeedbackItem
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }

        override fun onAnimationEnd(animation: Animator) {
            view.apply {
                feedbackStatus.setImageResource(statusResId)
                feedbackStatusAnimation.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationStart(animation: Animator) {
            view.apply {
                feedbackStatusAnimation.visibility = View.VISIBLE
            }
        }
    }

    // Used for newly added animated rows. The Lottie view is visible only while playing, and the
    // static status image takes its place at the end.
    class StatusAnimatorListener(
        private val statusResId: Int,
        private val item: FeedbackItem,
        private val view: View
    ) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            view.apply {
                feedbackStatus.setImageResource(statusResId)
                feedbackStatusAnimation.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // do nothing
        }

        override fun onAnimationStart(animation: Animator) {
            view.apply {
                feedbackStatusAnimation.visibility = View.VISIBLE
            }
        }
    }

    // Forwards a primary-button click as the item's uuid.
    private class PrimaryClickListener(
        private val buttonText: Int,
        private val button: YotiFeedbackButton,
        private val view: View,
        private val item: FeedbackItem
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            button.feedbackListener?.onPrimaryClicked(item.uuid)
        }
    }

    // Forwards a secondary-button click as the item's uuid.
    private class SecondaryClickListener(
        private val buttonText: Int,
        private val button: YotiFeedbackButton,
        private val view: View,
        private val item: FeedbackItem
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            button.feedbackListener?.onSecondaryClicked(item.uuid)
        }
    }

    companion object
}
