/*
 * Maps a certificate record in JSON onto a Jackson bean holding validity bounds, issuer, authority
 * and subject keys with their identifiers, a key usage list, issue time, a raw form and
 * verification entries. Issuer comes from another package and Subject from the request package, so
 * those nested shapes are defined there. Verification is the type in this package that carries
 * claims. Unknown keys are kept in a side map and written back out, and null fields are omitted.
 */
package id.gardabex.utils.data.certificate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import id.gardabex.data.health.certificate.Issuer;
import id.gardabex.utils.data.csr.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RawCertificate and Verifications are not in this order list, so Jackson writes them after the
 * listed keys.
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
        "IssueDateTime"
})
public class Certificate {

    // No constructor is declared, so Jackson builds instances through the implicit no-argument
    // constructor and then fills each field through its annotated setter.
    @JsonProperty("AuthorityKey")
    private String authorityKey;
    @JsonProperty("AuthorityKeyIdentifier")
    private String authorityKeyIdentifier;
    @JsonProperty("IssueDateTime")
    private String issueDateTime;
    @JsonProperty("Issuer")
    private Issuer issuer;
    // Validity bounds are plain strings, so any date format passes through as it is. Nothing here
    // enforces that NotBefore comes before NotAfter.
    @JsonProperty("NotAfter")
    private String notAfter;
    @JsonProperty("NotBefore")
    private String notBefore;
    // Held as a string and carried through unchanged. Nothing in this bean decodes or checks it.
    @JsonProperty("RawCertificate")
    private String rawCertificate;
    @JsonProperty("Subject")
    private Subject subject;
    @JsonProperty("SubjectKey")
    private String subjectKey;
    @JsonProperty("SubjectKeyIdentifier")
    private String subjectKeyIdentifier;
    // Null by default, so a certificate read without KeyUsage writes none back. A list that is set
    // empty is written as [].
    @JsonProperty("KeyUsage")
    private List<String> keyUsage = null;
    @JsonProperty("Verifications")
    private List<Verification> verifications = null;
    // Excluded as a named property, so its entries appear only through the any-getter, flattened
    // into the top-level object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("RawCertificate")
    public String getRawCertificate() {
        return rawCertificate;
    }

    @JsonProperty("Verifications")
    public List<Verification> getVerifications() {
        return verifications;
    }

    @JsonProperty("Verifications")
    public void setVerifications(List<Verification> verifications) {
        this.verifications = verifications;
    }

    @JsonProperty("RawCertificate")
    public void setRawCertificate(String rawCertificate) {
        this.rawCertificate = rawCertificate;
    }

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

    @JsonProperty("IssueDateTime")
    public String getIssueDateTime() {
        return issueDateTime;
    }

    @JsonProperty("IssueDateTime")
    public void setIssueDateTime(String issueDateTime) {
        this.issueDateTime = issueDateTime;
    }

    // Returns the live map, so changes made through it show up at the next write.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Collects each unmatched key during reading; a duplicate key keeps the later value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
