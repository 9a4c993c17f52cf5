/*
 * Holds one stored document record (its numeric kind, name, JSON details text, ordered images and
 * verification state) and moves it between Android components as a Parcel. Kind codes map to
 * string resource ids through getInternationalizedType, and the numeric verificationStatus maps to
 * a Status constant that carries the labels and send flag for that state. Details stay as JSON
 * text and are converted to and from a map by one shared Jackson mapper with a custom HashMap
 * deserializer. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, using the ParcelableData -1 and empty-string sentinels for nulls.
 */
package id.gardabex.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import id.revoke.proxyclasses.RClass;
import id.gardabex.utils.DocumentDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The type codes below are plain ints stored in the type field; 13 and 14 are not assigned.
 */
public class Document extends ParcelableData {

    public final static int PASSPORT = 1;
    public final static int EMAIL = 2;
    public final static int ADDRESS = 3;
    public final static int DRIVINGLICENSE = 4;
    public final static int PHONENUMBER = 5;
    public final static int SOCIALSECURITY = 6;
    public final static int CREDITCARD = 7;
    public final static int GENERICDOCUMENT = 8;
    public final static int UTILITYBILL = 9;
    public final static int ELECTRICITYBILL = 10;
    public final static int WATERBILL = 11;
    public final static int OILBILL = 12;

    public final static int NATIONALID = 15;
    public final static int YOTITOKEN = 16;
    public final static int YOTIDOCSCAN = 17;
    public final static int HEALTHCERTIFICATE = 18;

    /**
     * Returns the string resource id that names a type code. Codes with no case here, such as
     * NATIONALID (15), YOTITOKEN, YOTIDOCSCAN, HEALTHCERTIFICATE or any unknown number, fall
     * through to -1, so callers must check for -1 before resolving a string.
     */
    public static int getInternationalizedType(int type){
        switch(type){
            case PASSPORT:
                return RClass.string_passport;
            case DRIVINGLICENSE:
                return RClass.string_drivinglicense;
            case SOCIALSECURITY:
                return RClass.string_socialsecurity;
            case EMAIL:
                return RClass.string_email_address;
            case PHONENUMBER:
                return RClass.string_phonenumber;
            case ADDRESS:
                return RClass.string_address;
            case CREDITCARD:
                return RClass.string_creditcard;
            case UTILITYBILL:
                return RClass.string_utilitybill;
            case ELECTRICITYBILL:
                return RClass.string_electricitybill;
            case WATERBILL:
                return RClass.string_waterbill;
            case OILBILL:
                return RClass.string_oilbill;
            case GENERICDOCUMENT:
                return RClass.string_genericdocument;
        }
        return -1;
    }

    /**
     * Null means the document has no id yet; a Parcel carries that as -1.
     */
    Integer documentId;
    /**
     * Holds one of the type codes above.
     */
    Integer type;
    String name;
    String details;
    List<DocumentImage> images;
    Bitmap imageData;
    Bitmap image2Data;
    /**
     * Each new Document gets a fresh random UUID, which the Parcel constructor or setUuid
     * replaces.
     */
    String uuid = UUID.randomUUID().toString();
    Integer directory;
    /**
     * Starts at 0 rather than null, so a new document parcels it as 0, not as the -1 null
     * sentinel.
     */
    Integer defaultId = 0;
    /**
     * A Status state number (0 to 3) or null; getStatus turns it into a Status constant.
     */
    Integer verificationStatus;
    String verifier;
    Date sentDate;
    Date verifyDate;
    Integer profile;

    /**
     * Shared by all instances and configured once in the static block below before any instance
     * can use it.
     */
    private static ObjectMapper mapper = new ObjectMapper();

    public Document(){
    }

    static {
        // Registering the deserializer for HashMap sends every readValue(..., HashMap.class) call
        // through DocumentDeserializer, including the one in getDecodedDetails.
        SimpleModule mod = new SimpleModule();

        mod.addDeserializer(HashMap.class,new DocumentDeserializer());
        mapper.registerModule(mod);
    }

    public Integer getId(){
        return documentId;
    }

    public void setId(Integer documentId){
        this.documentId = documentId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<DocumentImage> getImages() {
        return images;
    }

    public void setImages(List<DocumentImage> images) {
        this.images = images;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public Bitmap getImage2Data() {
        return image2Data;
    }

    public void setImage2Data(Bitmap image2Data) {
        this.image2Data = image2Data;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getDirectory() {
        return directory;
    }

    public void setDirectory(Integer directory) {
        this.directory = directory;
    }

    public Integer getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(Integer defaultId) {
        this.defaultId = defaultId;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one without the other
     * misreads every later field. Bitmaps are not part of the parcel, so imageData and image2Data
     * stay null on the copy.
     */
    public Document(Parcel in) {
        defaultId = 0;
        documentId = in.readInt();
        // Turns the -1 sentinel back into null, so a real id of -1 also comes back as null.
        if (documentId.intValue() == -1) documentId = null;
        type = in.readInt();
        name = in.readString();
        details = in.readString();
        int imageLength = in.readInt();
        images = new ArrayList<DocumentImage>();
        for (int i = 0; i < imageLength; i++) {
            // Uses this class's loader so the Parcel can find DocumentImage's CREATOR.
            DocumentImage image = in.readParcelable(getClass().getClassLoader());
            images.add(image);
        }
        uuid = in.readString();
        // readNullable maps -1 to null: a null directory is written as -1 and read back as null.
        directory = readNullable(in.readInt());
        defaultId = readNullable(in.readInt());
        verificationStatus = readNullable(in.readInt());
        sentDate = readNullableDate(in.readLong());
        verifyDate = readNullableDate(in.readLong());
        // A null verifier was written as "", so it reads back as "", not null.
        verifier = readNullableString(in.readString());
        profile = readNullable(in.readInt());
    }


    public Integer getVerificationStatus() {
        return verificationStatus;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    public Date getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
        this.verifyDate = verifyDate;
    }

    public void setVerifier(String verifier) {
        this.verifier = verifier;
    }

    public Integer getProfile() {
        return profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }

    /**
     * Returns "" for null, so callers need no null check.
     */
    public String getVerifier() {
        if (verifier == null) return "";
        return verifier;
    }

    /**
     * Returns null when verificationStatus is null or outside the mapped numbers; for example, a
     * status of 5 gives null.
     */
    public Document.Status getStatus() {
        return Document.Status.getState(verificationStatus);
    }

    /**
     * Each constant ties a stored state number to string resource ids for its label, description
     * and button, and to whether the document still needs sending.
     */
    public enum Status {
        /**
         * Arguments in order: state number, name, needsSending, status text, description, button
         * text. Only NOTSENT and FAILED need sending.
         */
        NOTSENT(0, RClass.string_notsent, true, RClass.string_notsent, RClass.string_notsentdescription, RClass.string_send),
        SENT(1, RClass.string_sent, false, RClass.string_sent, RClass.string_sentdescription, RClass.string_send),
        FAILED(2, RClass.string_failed, true, RClass.string_failed, RClass.string_faileddescritpion, RClass.string_tryagain),
        SUCCESS(3, RClass.string_success, false, RClass.string_success, RClass.string_successdescription, RClass.string_send);

        /**
         * Filled in the static block below; getState reads from it.
         */
        static Map<Integer, Status> stateMap = new HashMap<>();
        static Map<Status, Integer> reverseStateMap = new HashMap<>();

        static {
            // Keys come from each constant's own getStateNumber, so a lookup always returns the
            // constant whose number matches.
            stateMap.put(Document.Status.NOTSENT.getStateNumber(), Document.Status.NOTSENT);
            stateMap.put(Document.Status.SENT.getStateNumber(), Document.Status.SENT);
            stateMap.put(Document.Status.FAILED.getStateNumber(), Document.Status.FAILED);
            stateMap.put(Document.Status.SUCCESS.getStateNumber(), Document.Status.SUCCESS);
        }

        private int left;
        private int top;
        private int bottom;
        private int right;

        private int stateNumber;
        private int name;
        private int statusText;
        private int statusDescription;
        private int stateIcon;
        private int buttonText;
        private int drawable;
        private boolean needsSending;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getRight() {
            return right;
        }

        public int getName() {
            return name;
        }

        public int getDrawable() {
            return drawable;
        }

        public int getStateNumber() {
            return stateNumber;
        }

        public int getStateIcon() {
            return stateIcon;
        }

        public boolean isNeedsSending() {
            return needsSending;
        }

        public int getStatusText() {
            return statusText;
        }

        public int getStatusDescription() {
            return statusDescription;
        }

        public int getButtonText() {
            return buttonText;
        }

        /**
         * A number with no entry, or null, gives null.
         */
        public static Document.Status getState(Integer stateNumber) {
            return stateMap.get(stateNumber);
        }

        /**
         * Every constant passes the same resource id for name and statusText.
         */
        Status(int stateNumber, int name, boolean needsSending, int statusText, int statusDescription, int buttonText) {
            this.stateNumber = stateNumber;
            this.name = name;
            this.statusText = statusText;
            this.statusDescription = statusDescription;
            this.buttonText = buttonText;
            this.needsSending = needsSending;
        }
    }

    /**
     * Parses the details JSON into a map. With no details, or on a parse error (which it prints),
     * it returns an empty map.
     */
    public Map<String, String> getDecodedDetails() {
        // The map starts empty and is returned unchanged if readValue throws, so callers always
        // get a map.
        Map details = new HashMap();
        if (this.details == null) {
            return details;
        }
        try {
            // Encodes the JSON text with the platform default charset before Jackson parses it.
            details = mapper.readValue(this.details.getBytes(), HashMap.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * On a serialization error it prints the trace and leaves the previous details text unchanged.
     */
    public void setDecodedDetails(Map<String, String> details) {
        try {
            this.details = mapper.writeValueAsString(details);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new image takes the order one past the highest existing order: with orders 0 and 2 it
     * gets 3; with no images it gets 0. Each existing image needs a non-null order, because the
     * comparison unboxes it. The image takes this document's id, which is null for a document
     * without one, and is appended and returned.
     */
    public DocumentImage addImage(String location) {
        if (images == null) images = new ArrayList<>();
        int order = -1;
        for (DocumentImage image : images) {
            if (image.getOrder() > order) order = image.getOrder();
        }
        order++;
        DocumentImage image = new DocumentImage();
        image.setDocument(documentId);
        image.setImage(location);
        image.setOrder(order);
        images.add(image);
        return image;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes null as -1, which the constructor turns back into null.
        if (documentId == null) parcel.writeInt(-1);
        else parcel.writeInt(documentId);
        // type is unboxed here, so a null type throws NullPointerException.
        parcel.writeInt(type);
        parcel.writeString(name);
        parcel.writeString(details);
        // Creates an empty list if needed so the count can be written; images stays non-null
        // afterwards.
        if (images == null) images = new ArrayList<>();
        parcel.writeInt(images.size());
        for (DocumentImage image : images) {
            // Each image is written through its own writeToParcel and read back through
            // readParcelable in the constructor.
            parcel.writeParcelable(image, i);
        }
        parcel.writeString(uuid);
        parcel.writeInt(writeNullable(directory));
        parcel.writeInt(writeNullable(defaultId));
        parcel.writeInt(writeNullable(verificationStatus));
        parcel.writeLong(writeNullable(sentDate));
        parcel.writeLong(writeNullable(verifyDate));
        // A null verifier is written as "".
        parcel.writeString(writeNullable(verifier));
        parcel.writeInt(writeNullable(profile));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the name CREATOR when it rebuilds Documents from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
