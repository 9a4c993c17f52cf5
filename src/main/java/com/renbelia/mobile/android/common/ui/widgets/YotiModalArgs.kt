/*
 * Defines the string keys for a modal dialog's title, message, button labels, dialog ID and image
 * ID. Title and message each have one key for a resource and one for a plain string.
 */
package com.renbelia.mobile.android.common.ui.widgets

val titleResKey = "ARGS_TITLE_RES"
val titleStringKey = "ARGS_TITLE_STRING"
val messageResKey = "ARGS_MESSAGE_RES"
val messageStringKey = "ARGS_MESSAGE_STRING"
val positiveButtonResKey = "ARGS_POSITIVE_BUTTON_RES"
val negativeButtonResKey = "ARGS_NEGATIVE_BUTTON_RES"
val dialogIdKey = "ARGS_DIALOG_ID"
val imageIdKey = "ARGS_IMAGE_ID"
private const val tag = "YotiModal"
