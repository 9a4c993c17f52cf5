/*
 * Binds a JSON object with the string keys PrivateHash, PrivateShare and Data, and keeps any other
 * key in an extra map so it is written back out as a top-level key. Null fields are omitted on
 * output, and the known keys appear in the listed order.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "PrivateHash",
    "PrivateShare",
    "Data"
})
public class Claim {

    @JsonProperty("PrivateHash")
    private String privateHash;
    @JsonProperty("PrivateShare")
    private String privateShare;
    @JsonProperty("Data")
    private String data;
    // Filled by setAdditionalProperty, where a repeated key replaces the earlier value. The getter
    // hands out this same map, so outside edits change what gets serialized.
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
