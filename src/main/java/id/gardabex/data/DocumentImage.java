/*
 * Describes one image of a document (its id, owning document id, position and image location
 * string, plus an optional in-memory Bitmap) and parcels it for Document. Only the four scalar
 * fields cross a Parcel, with -1 standing for null in the numeric ones, so imageData is always
 * null on a copy read from a Parcel.
 */
package id.gardabex.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import lombok.Builder;

public class DocumentImage extends ParcelableData {

    /**
     * Document's constructor reaches this through readParcelable to rebuild each image.
     */
    public static final Parcelable.Creator<DocumentImage> CREATOR = new Parcelable.Creator<DocumentImage>() {
        @Override
        public DocumentImage createFromParcel(Parcel source) {
            return new DocumentImage(source);
        }

        @Override
        public DocumentImage[] newArray(int size) {
            return new DocumentImage[size];
        }
    };

    Integer id;
    Integer document;
    /**
     * The position that Document.addImage assigns, one past the highest existing position.
     */
    Integer order;
    String image;
    Bitmap imageData;

    @Builder
    public DocumentImage(Integer id, Integer document, Integer order, String image, Bitmap imageData) {
        this.id = id;
        this.document = document;
        this.order = order;
        this.image = image;
        this.imageData = imageData;
    }

    public DocumentImage() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDocument() {
        return document;
    }

    public void setDocument(Integer document) {
        this.document = document;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    /**
     * Reads in the same order writeToParcel writes; a -1 in any numeric slot becomes null.
     */
    public DocumentImage(Parcel in) {
        id = readNullable(in.readInt());
        document = readNullable(in.readInt());
        order = readNullable(in.readInt());
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(writeNullable(id));
        parcel.writeInt(writeNullable(document));
        parcel.writeInt(writeNullable(order));
        parcel.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
