/* Stand-in for Microblink BlinkID's Recognizer (not served on Maven Central): a recognizer's result, the type that its results extend. */
package com.microblink.entities.recognizers;

/**
 * Has no members, unlike BlinkID's, whose recognizers hand back their results through getResult.
 */
public abstract class Recognizer<T extends Recognizer.Result> {
    public abstract static class Result {
    }
}
