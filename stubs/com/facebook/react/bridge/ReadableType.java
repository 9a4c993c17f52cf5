/* Stand-in for the React Native runtime (its bridge is native code for devices): only the members this app calls. */
package com.facebook.react.bridge;

public enum ReadableType { Null, Boolean, Number, String, Map, Array }
