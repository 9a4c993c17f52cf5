/* Stand-in for Microblink BlinkID's BlinkIdCombinedRecognizer (not served on Maven Central): what it read from both sides of an identity document, and their and the face's images. */
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageresult.*;
import com.microblink.image.Image;

import java.util.Date;

/**
 * No settings such as setReturnFaceImage here; BlinkID's recognizer returns its images only when
 * asked to.
 */
public class BlinkIdCombinedRecognizer extends Recognizer<BlinkIdCombinedRecognizer.Result> {
    public static class Result extends Recognizer.Result implements CombinedFullDocumentImageResult, FaceImageResult {
        private final String firstName;
        private final String lastName;
        private final String fullName;
        private final String address;
        private final String documentNumber;
        private final Date dateOfBirth;
        private final Date dateOfIssue;
        private final Date dateOfExpiry;
        private final String sex;
        private final String nationality;
        private final String issuingAuthority;
        private final Image fullDocumentFrontImage;
        private final Image fullDocumentBackImage;
        private final Image faceImage;

        /**
         * A public constructor sets every field, while BlinkID fills its results in from a scan
         * and offers no such constructor.
         */
        public Result(String firstName, String lastName, String fullName, String address, String documentNumber, Date dateOfBirth, Date dateOfIssue, Date dateOfExpiry, String sex, String nationality, String issuingAuthority, Image fullDocumentFrontImage, Image fullDocumentBackImage, Image faceImage) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.fullName = fullName;
            this.address = address;
            this.documentNumber = documentNumber;
            this.dateOfBirth = dateOfBirth;
            this.dateOfIssue = dateOfIssue;
            this.dateOfExpiry = dateOfExpiry;
            this.sex = sex;
            this.nationality = nationality;
            this.issuingAuthority = issuingAuthority;
            this.fullDocumentFrontImage = fullDocumentFrontImage;
            this.fullDocumentBackImage = fullDocumentBackImage;
            this.faceImage = faceImage;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAddress() {
            return address;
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

        public String getNationality() {
            return nationality;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public Image getFullDocumentFrontImage() {
            return fullDocumentFrontImage;
        }

        public Image getFullDocumentBackImage() {
            return fullDocumentBackImage;
        }

        public Image getFaceImage() {
            return faceImage;
        }
    }
}
