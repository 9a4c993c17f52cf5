/*
 * National ID plugin that starts with an empty data map, asks for two images and uses the same
 * centred card window as the credit card plugin.
 */
package id.gardabex.plugins;

import id.gardabex.data.Document;

import java.io.Serializable;

public class NationalIDPassive extends PluginInterface implements Serializable {

  public NationalIDPassive(){ super(); }

  @Override
  public Integer getType(){
    return Document.NATIONALID;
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
    return "nationalid";
  }

  @Override
  public int imagesRequired(){
    return 2;
  }

}
