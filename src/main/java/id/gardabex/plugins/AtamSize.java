/*
 * Both values are fixed at construction and returned unchanged, with no range check, so a zero or
 * negative size passes straight through to the plugins.
 */
package id.gardabex.plugins;

/**
 * Width and height of the camera preview as the screen shows it, in pixels. Plugins compute their
 * scan window from it.
 */
public class AtamSize {

  private final int width;
  private final int height;

  public AtamSize( int width, int height){
    this.width = width;
    this.height = height;
  }

  public int width(){
    return width;
  }

  public int height(){
    return height;
  }

}
