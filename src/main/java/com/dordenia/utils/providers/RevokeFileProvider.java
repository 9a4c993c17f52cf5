/*
 * Adds nothing to FileProvider; it serves file content URIs under its own class name.
 */
package com.dordenia.utils.providers;

import androidx.core.content.FileProvider;

public class RevokeFileProvider extends FileProvider {
}
