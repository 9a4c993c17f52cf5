/*
 * Holds a one-way flag recording whether a callback has run; nothing resets it once set.
 */
package id.gardabex;

class CallbackCount {
  private boolean calledBack;

  public CallbackCount() {
    this.calledBack = false;
  }

  public void callbackCalled() {
    this.calledBack = true;
  }

  public boolean hasCallbackBeenCalled() {
    return this.calledBack;
  }
}
