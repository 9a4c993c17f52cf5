/*
 * A fixed scan window: all four ints are set once in the constructor and only read back afterwards
 * through the same-named accessors. Values are stored as given, with no range check, so keeping
 * the window inside its AtamSize is up to whoever builds it.
 */
package id.gardabex.plugins;

/**
 * A scan window on the preview: left and top corner, width and height, in the pixels of the
 * AtamSize it was computed for.
 */
public class AtamRect {

  private final int left;
  private final int top;
  private final int width;
  private final int height;

  public AtamRect( int left, int top, int width, int height){
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
  }

  public int left(){
    return left;
  }

  public int top(){
    return top;
  }

  public int width(){
    return width;
  }

  public int height(){
    return height;
  }

}
