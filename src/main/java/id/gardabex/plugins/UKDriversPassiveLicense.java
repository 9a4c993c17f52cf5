/*
 * Driving licence plugin that asks for two images and frames a centred card window. For example, a
 * 1000x1600 size gives the values 50, 515, 900 and 571.
 */
package id.gardabex.plugins;

import id.gardabex.data.Document;

import java.io.Serializable;

public class UKDriversPassiveLicense extends PluginInterface implements Serializable {

  public UKDriversPassiveLicense(){ super(); }

  @Override
  public Integer getType(){
    return Document.DRIVINGLICENSE;
  }

  @Override
  public AtamRect getScanWindow( AtamSize cs){

    int center = cs.height() / 2;
    int paddingH = cs.width() / 20;
    // Height from the card's aspect ratio
    int h = (int) ((cs.width() - (paddingH * 2)) * 0.635294118);
    int y = center - (h / 2);

    return new AtamRect(paddingH, y, cs.width() - (paddingH * 2), h);

  }

  @Override
  public String getName(){
    return "drivinglicense";
  }

  @Override
  public int imagesRequired(){ return 2; }

}
