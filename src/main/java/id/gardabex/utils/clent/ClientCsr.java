/*
 * Maps a JSON object with version, subject, subject key, verification, payload, issue time and
 * signature keys onto a Jackson bean, binding each key to one field through its annotated
 * accessors. Subject is the type in this package, while verification entries use the certificate
 * package's type, so their nested shape is defined there. Keys that match no field are gathered
 * into a side map when reading and written back into the object, so unknown data survives a round
 * trip.
 */
package id.gardabex.utils.clent;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import id.gardabex.utils.data.certificate.Verification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops every field still null at write time, so a partly filled instance writes only the
 * keys that were set. The order list puts those keys in a fixed order, for example Version, then
 * Subject, then Signature, whatever order the fields are declared in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Version",
        "Subject",
        "SubjectKey",
        "Verifications",
        "Payload",
        "IssueDateTime",
        "Signature"
})
public class ClientCsr {

    @JsonProperty("IssueDateTime")
    private String issueDateTime;
    @JsonProperty("Payload")
    private String payload;
    @JsonProperty("Signature")
    private String signature;
    @JsonProperty("Subject")
    private Subject subject;
    @JsonProperty("SubjectKey")
    private String subjectKey;
    @JsonProperty("Version")
    private Integer version;
    // Starts null rather than empty, so an absent list is left out when writing. An empty list
    // that is set explicitly is still written as [].
    @JsonProperty("Verifications")
    private List<Verification> verifications = null;
    // Ignored as a property, so it is not written as a nested object. The any-getter below
    // flattens its entries into the top level instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ClientCsr() {
    }

    @JsonProperty("Version")
    public Integer getVersion() {
        return version;
    }

    @JsonProperty("Version")
    public void setVersion(Integer version) {
        this.version = version;
    }

    @JsonProperty("Subject")
    public Subject getSubject() {
        return subject;
    }

    @JsonProperty("Subject")
    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    @JsonProperty("Payload")
    public String getPayload() {
        return payload;
    }

    @JsonProperty("Payload")
    public void setPayload(String payload) {
        this.payload = payload;
    }

    @JsonProperty("SubjectKey")
    public String getSubjectKey() {
        return subjectKey;
    }

    @JsonProperty("SubjectKey")
    public void setSubjectKey(String subjectKey) {
        this.subjectKey = subjectKey;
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

    @JsonProperty("Signature")
    public String getSignature() {
        return signature;
    }

    @JsonProperty("Signature")
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key that matches no declared property. A repeated key
    // replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
