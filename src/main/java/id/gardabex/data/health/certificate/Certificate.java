/*
 * Holds one certificate record as a Jackson-bound JSON object with capitalised keys such as
 * NotBefore and SerialNumber, a nested Issuer and Subject, and a list of Verification entries.
 * Jackson reads each known key through the matching @JsonProperty setter. Any other key goes to
 * setAdditionalProperty, so unexpected input is kept rather than rejected. On output, null fields
 * are dropped, the listed keys come first in the given order, and the extra map's entries are
 * written back as top-level keys. The class does no checking of its own; dates, keys and the raw
 * certificate stay as the strings received.
 */
package id.gardabex.data.health.certificate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import id.gardabex.utils.data.csr.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Attributes is missing from this order list, so when set it is written after the listed keys.
 * NON_NULL makes a field left unset disappear from the output instead of appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "NotBefore",
    "NotAfter",
    "SerialNumber",
    "Issuer",
    "AuthorityKey",
    "AuthorityKeyIdentifier",
    "Subject",
    "SubjectKey",
    "SubjectKeyIdentifier",
    "KeyUsage",
    "BasicConstraints",
    "Verifications",
    "IssueDateTime",
    "RawCertificate"
})
public class Certificate {

    // Each JSON name is repeated on the field, the getter and the setter; a rename must change all
    // three, or reading and writing can end up using different keys.
    @JsonProperty("NotBefore")
    private String notBefore;
    @JsonProperty("NotAfter")
    private String notAfter;
    // Maps each attribute name to a list of values; the setter stores the given map reference and
    // takes no copy.
    @JsonProperty("Attributes")
    private Map<String, List<String>> attributes;
    @JsonProperty("SerialNumber")
    private String serialNumber;
    @JsonProperty("Issuer")
    private Issuer issuer;
    @JsonProperty("AuthorityKey")
    private String authorityKey;
    @JsonProperty("AuthorityKeyIdentifier")
    private String authorityKeyIdentifier;
    @JsonProperty("Subject")
    private Subject subject;
    @JsonProperty("SubjectKey")
    private String subjectKey;
    @JsonProperty("SubjectKeyIdentifier")
    private String subjectKeyIdentifier;
    // Starts null like the other fields. An empty list set here is still written as an empty
    // array, while an unset one is left out.
    @JsonProperty("KeyUsage")
    private List<String> keyUsage = null;

    // Boxed Integer rather than int, so an absent value stays null and is omitted instead of being
    // written as 0.
    @JsonProperty("BasicConstraints")
    private Integer basicConstraints;

    @JsonProperty("Verifications")
    private List<Verification> verifications = null;
    @JsonProperty("IssueDateTime")
    private String issueDateTime;
    @JsonProperty("RawCertificate")
    private String rawCertificate;
    // Collects keys with no matching property. JsonIgnore keeps the map itself from being written
    // as a key of its own, while the any-getter below spreads its entries into this object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("NotBefore")
    public String getNotBefore() {
        return notBefore;
    }

    @JsonProperty("NotBefore")
    public void setNotBefore(String notBefore) {
        this.notBefore = notBefore;
    }

    @JsonProperty("NotAfter")
    public String getNotAfter() {
        return notAfter;
    }

    @JsonProperty("NotAfter")
    public void setNotAfter(String notAfter) {
        this.notAfter = notAfter;
    }

    @JsonProperty("Attributes")
    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    @JsonProperty("Attributes")
    public void setAttributes(Map<String, List<String>> attributes) {
        this.attributes = attributes;
    }

    @JsonProperty("SerialNumber")
    public String getSerialNumber() {
        return serialNumber;
    }

    @JsonProperty("SerialNumber")
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @JsonProperty("Issuer")
    public Issuer getIssuer() {
        return issuer;
    }

    @JsonProperty("Issuer")
    public void setIssuer(Issuer issuer) {
        this.issuer = issuer;
    }

    @JsonProperty("AuthorityKey")
    public String getAuthorityKey() {
        return authorityKey;
    }

    @JsonProperty("AuthorityKey")
    public void setAuthorityKey(String authorityKey) {
        this.authorityKey = authorityKey;
    }

    @JsonProperty("AuthorityKeyIdentifier")
    public String getAuthorityKeyIdentifier() {
        return authorityKeyIdentifier;
    }

    @JsonProperty("AuthorityKeyIdentifier")
    public void setAuthorityKeyIdentifier(String authorityKeyIdentifier) {
        this.authorityKeyIdentifier = authorityKeyIdentifier;
    }

    @JsonProperty("Subject")
    public Subject getSubject() {
        return subject;
    }

    @JsonProperty("Subject")
    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    @JsonProperty("SubjectKey")
    public String getSubjectKey() {
        return subjectKey;
    }

    @JsonProperty("SubjectKey")
    public void setSubjectKey(String subjectKey) {
        this.subjectKey = subjectKey;
    }

    @JsonProperty("SubjectKeyIdentifier")
    public String getSubjectKeyIdentifier() {
        return subjectKeyIdentifier;
    }

    @JsonProperty("SubjectKeyIdentifier")
    public void setSubjectKeyIdentifier(String subjectKeyIdentifier) {
        this.subjectKeyIdentifier = subjectKeyIdentifier;
    }

    @JsonProperty("KeyUsage")
    public List<String> getKeyUsage() {
        return keyUsage;
    }

    @JsonProperty("KeyUsage")
    public void setKeyUsage(List<String> keyUsage) {
        this.keyUsage = keyUsage;
    }

    @JsonProperty("BasicConstraints")
    public Integer getBasicConstraints() {
        return basicConstraints;
    }

    @JsonProperty("BasicConstraints")
    public void setBasicConstraints(Integer basicConstraints) {
        this.basicConstraints = basicConstraints;
    }

    @JsonProperty("Verifications")
    public List<Verification> getVerifications() {
        return verifications;
    }

    @JsonProperty("Verifications")
    public void setVerifications(List<Verification> verifications) {
        this.verifications = verifications;
    }

    @JsonProperty("IssueDateTime")
    public String getIssueDateTime() {
        return issueDateTime;
    }

    @JsonProperty("IssueDateTime")
    public void setIssueDateTime(String issueDateTime) {
        this.issueDateTime = issueDateTime;
    }

    @JsonProperty("RawCertificate")
    public String getRawCertificate() {
        return rawCertificate;
    }

    @JsonProperty("RawCertificate")
    public void setRawCertificate(String rawCertificate) {
        this.rawCertificate = rawCertificate;
    }

    // Returns the live map, not a copy, so a caller's changes show up in the next serialization;
    // HashMap gives these extra keys no fixed order.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unrecognised key. A repeated name overwrites the earlier value,
    // and a null value is stored as an entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
