/*
 * Read-write contract over one stored count; implementations decide where it lives.
 */
package com.renbelia.mobile.android.zoomliveness.domain;

/**
 * Keeps the number of face scan attempts left on this device.
 */
public interface LivenessRepository {

    int getAttempts();

    void setAttempts(int attempts);
}
