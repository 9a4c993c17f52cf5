/* Stand-in for Microblink BlinkID's PassportRecognizer (not served on Maven Central): the machine readable zone that it read from a passport's data page, and the page's and face's images. */
package com.microblink.entities.recognizers.blinkid.passport;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageresult.*;
import com.microblink.image.Image;

import java.util.Date;

/**
 * No settings such as setReturnFaceImage here; BlinkID's recognizer returns its images only when
 * asked to.
 */
public class PassportRecognizer extends Recognizer<PassportRecognizer.Result> {
    public static class Result extends Recognizer.Result implements FullDocumentImageResult, FaceImageResult {
        private final String mrzText;
        private final String documentNumber;
        private final String primaryId;
        private final String secondaryId;
        private final Date dateOfBirth;
        private final Date dateOfExpiry;
        private final String nationality;
        private final String issuer;
        private final String sex;
        private final Image fullDocumentImage;
        private final Image faceImage;

        /**
         * A public constructor sets every field, while BlinkID fills its results in from a scan
         * and offers no such constructor.
         */
        public Result(String mrzText, String documentNumber, String primaryId, String secondaryId, Date dateOfBirth, Date dateOfExpiry, String nationality, String issuer, String sex, Image fullDocumentImage, Image faceImage) {
            this.mrzText = mrzText;
            this.documentNumber = documentNumber;
            this.primaryId = primaryId;
            this.secondaryId = secondaryId;
            this.dateOfBirth = dateOfBirth;
            this.dateOfExpiry = dateOfExpiry;
            this.nationality = nationality;
            this.issuer = issuer;
            this.sex = sex;
            this.fullDocumentImage = fullDocumentImage;
            this.faceImage = faceImage;
        }

        public String getMrzText() {
            return mrzText;
        }

        public String getDocumentNumber() {
            return documentNumber;
        }

        public String getPrimaryId() {
            return primaryId;
        }

        public String getSecondaryId() {
            return secondaryId;
        }

        public Date getDateOfBirth() {
            return dateOfBirth;
        }

        public Date getDateOfExpiry() {
            return dateOfExpiry;
        }

        public String getNationality() {
            return nationality;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getSex() {
            return sex;
        }

        public Image getFullDocumentImage() {
            return fullDocumentImage;
        }

        public Image getFaceImage() {
            return faceImage;
        }
    }
}
