/*
 * Base class for document scanning plugins. Each subclass supplies a type, a name and a scan
 * window for a given size, and this class keeps a string map of extracted data plus the file paths
 * of saved card images. setCardImage writes each bitmap to a uniquely named JPEG in the temporary
 * directory. getDocument later builds a Document whose details are the data map as JSON and whose
 * images are those paths. getDocument expects setCardImage to have been called at least once,
 * because the path list is created there.
 */
package id.gardabex.plugins;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

import id.gardabex.data.Document;
import id.gardabex.utils.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class PluginInterface implements Serializable {

  public enum Content {
    OCR, DESKEW, GENERIC
  }

  private ObjectMapper mapper = new ObjectMapper();

  /**
   * Keys and values are free-form, and a repeated key overwrites the earlier value.
   */
  protected Map<String,String> data = new HashMap<>();

  private List<String> bitmapFilenames;

  public abstract Integer getType();

  public abstract String getName();

  // Override this if plugin requires more than one image
  public int imagesRequired(){ return 1; }

  public abstract AtamRect getScanWindow( AtamSize sz);

  public Map<String,String> getData(){
    return this.data;
  }

  public void setData( String key, String value){ this.data.put( key,value); }

  public void setCardImage( Bitmap bm, Context context) {

    // A random UUID name keeps images from separate calls from overwriting each other.
    String filename = UUID.randomUUID() + ".jpg";
    System.out.println( "SAVEIMAGE " + filename);
    File file = new File( Settings.getTempDir( context), filename);

    if( bitmapFilenames == null)
      bitmapFilenames = new ArrayList<>();

    FileOutputStream outStream = null;

    try{
      outStream = new FileOutputStream(file);
      bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
      outStream.close();

      // The path is recorded only after the JPEG has been written and closed. If any step throws,
      // the exception is printed and nothing is added.
      bitmapFilenames.add( file.getAbsolutePath());

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private List<Bitmap> getCardImages(){

    List<Bitmap> bitmaps = new ArrayList<>();

    for ( String filename : bitmapFilenames) {

      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap bm = BitmapFactory.decodeFile( filename, options);
      bitmaps.add( bm);

    }

    return bitmaps;

  }

  public Document getDocument( Context context) throws IOException {

    Document d = new Document();
    d.setName("");
    d.setType( getType());
    // The details are the whole data map serialized as one JSON string.
    d.setDetails( mapper.writeValueAsString( getData()));

    for( String filename : bitmapFilenames) {
      d.addImage( filename);
    }

    return d;

  }

}
