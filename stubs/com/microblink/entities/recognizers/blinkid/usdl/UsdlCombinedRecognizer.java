/* Stand-in for Microblink BlinkID's UsdlCombinedRecognizer (not served on Maven Central): what it read from the barcode of a US driving licence, and the encoded images of the licence and the face. */
package com.microblink.entities.recognizers.blinkid.usdl;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageresult.*;
import com.microblink.image.Image;

import java.util.Date;

public class UsdlCombinedRecognizer extends Recognizer<UsdlCombinedRecognizer.Result> {
    public static class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, EncodedFaceImageResult {
        private final String firstName;
        private final String middleName;
        private final String lastName;
        private final String street;
        private final String city;
        private final String jurisdiction;
        private final String postalCode;
        private final String documentNumber;
        private final Date dateOfBirth;
        private final Date dateOfIssue;
        private final Date dateOfExpiry;
        private final String sex;
        private final byte[] encodedFullDocumentImage;
        private final byte[] encodedFaceImage;

        /**
         * A public constructor sets every field, while BlinkID fills its results in from a scan
         * and offers no such constructor.
         */
        public Result(String firstName, String middleName, String lastName, String street, String city, String jurisdiction, String postalCode, String documentNumber, Date dateOfBirth, Date dateOfIssue, Date dateOfExpiry, String sex, byte[] encodedFullDocumentImage, byte[] encodedFaceImage) {
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.street = street;
            this.city = city;
            this.jurisdiction = jurisdiction;
            this.postalCode = postalCode;
            this.documentNumber = documentNumber;
            this.dateOfBirth = dateOfBirth;
            this.dateOfIssue = dateOfIssue;
            this.dateOfExpiry = dateOfExpiry;
            this.sex = sex;
            this.encodedFullDocumentImage = encodedFullDocumentImage;
            this.encodedFaceImage = encodedFaceImage;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getJurisdiction() {
            return jurisdiction;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getDocumentNumber() {
            return documentNumber;
        }

        public Date getDateOfBirth() {
            return dateOfBirth;
        }

        public Date getDateOfIssue() {
            return dateOfIssue;
        }

        public Date getDateOfExpiry() {
            return dateOfExpiry;
        }

        public String getSex() {
            return sex;
        }

        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImage;
        }

        public byte[] getEncodedFaceImage() {
            return encodedFaceImage;
        }
    }
}
