/*
 * Card plugin filled from a stored Document. Each image file is decoded and saved again as a new
 * temporary JPEG through setCardImage, and each decoded detail is copied into the data map. Its
 * scan window is a card-shaped rectangle, padded horizontally and centred vertically.
 */
package id.gardabex.plugins;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import id.gardabex.data.Document;
import id.gardabex.data.DocumentImage;

import java.util.Map;

public class CreditCardPlugin extends PluginInterface {

  public CreditCardPlugin( Document d, Context context){
    super();
    for ( DocumentImage di: d.getImages()){

      BitmapFactory.Options o = new BitmapFactory.Options();
      Bitmap bp = BitmapFactory.decodeFile(di.getImage(), o);
      setCardImage( bp, context);

    }
    Map<String,String> decodedDetails = d.getDecodedDetails();
    for ( String key : decodedDetails.keySet()){
      setData( key, decodedDetails.get( key));
    }
  }

  @Override
  public Integer getType(){
    return Document.CREDITCARD;
  }

  @Override
  public AtamRect getScanWindow( AtamSize cs){

    // Example: a 1000x1600 size gives paddingH 50, h = (int)(900*0.635294118) = 571 and y =
    // 800-285 = 515, so the values passed are 50, 515, 900 and 571.
    int center = cs.height() / 2            ;
    int paddingH = cs.width() / 20            ;
    // Height from the card's aspect ratio
    int h = (int) ((cs.width() - ( paddingH * 2 )) * 0.635294118);
    int y = center - (h / 2);

    return new AtamRect( paddingH, y, cs.width() - ( paddingH * 2), h);

  }

  @Override
  public String getName(){
    return "genericcard";
  }

}
