/*
 * Reads and writes a JSON object holding PrivateHash, PrivateShare and Data strings, shaped
 * exactly like Claim. Keys it does not know are not rejected: they land in an extra map and are
 * written back as ordinary top-level keys.
 */
package id.gardabex.data.health.certificate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL means a missing PrivateHash or PrivateShare is omitted from the output rather than
 * written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "PrivateHash",
        "PrivateShare",
        "Data"
})
public class HealthTestRecordSuccessfulOutcome {

    @JsonProperty("PrivateHash")
    private String privateHash;
    @JsonProperty("PrivateShare")
    private String privateShare;
    @JsonProperty("Data")
    private String data;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("PrivateHash")
    public String getPrivateHash() {
        return privateHash;
    }

    @JsonProperty("PrivateHash")
    public void setPrivateHash(String privateHash) {
        this.privateHash = privateHash;
    }

    @JsonProperty("PrivateShare")
    public String getPrivateShare() {
        return privateShare;
    }

    @JsonProperty("PrivateShare")
    public void setPrivateShare(String privateShare) {
        this.privateShare = privateShare;
    }

    @JsonProperty("Data")
    public String getData() {
        return data;
    }

    @JsonProperty("Data")
    public void setData(String data) {
        this.data = data;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Each call puts one entry into the HashMap; setting the same name twice leaves only the
    // second value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
