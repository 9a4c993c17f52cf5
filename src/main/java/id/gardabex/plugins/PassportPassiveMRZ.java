/*
 * Passport plugin with the default single image and a centred window whose height is 0.68 of the
 * padded width.
 */
package id.gardabex.plugins;

import id.gardabex.data.Document;

import java.io.Serializable;

public class PassportPassiveMRZ extends PluginInterface implements Serializable {

  public PassportPassiveMRZ(){ super(); }

  @Override
  public AtamRect getScanWindow( AtamSize cs){

    int paddingH = cs.width() / 20;
    int center = cs.height() / 2;
    // Example: width 1000 and height 1600 give h = (int)(0.68*900) = 612 and y = 800-306 = 494.
    int h = (int) (0.68 * ( cs.width() -( paddingH * 2)));
    int w = (int) (0.176 * ( cs.width() - ( paddingH * 2)));
    int y = center - (h / 2);

    return new AtamRect( paddingH, y, cs.width() - ( paddingH * 2), h);

  }

  @Override
  public Integer getType(){
    return Document.PASSPORT;
  }

  @Override
  public String getName(){
    return "passport";
  }

}
