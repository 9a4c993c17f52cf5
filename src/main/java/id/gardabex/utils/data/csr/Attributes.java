/*
 * Binds an object with Reason and Retention string lists to a Jackson bean, nested under the
 * Attributes key of the request bean in this package.
 */
package id.gardabex.utils.data.csr;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Reason",
        "Retention"
})
public class Attributes {

    // Both lists start null, so a missing key is omitted on write, while an explicitly empty list
    // is still written as []. The setters store the caller's list itself, so later changes to that
    // list show up here.
    @JsonProperty("Reason")
    private List<String> reason = null;
    @JsonProperty("Retention")
    private List<String> retention = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Attributes() {
    }

    @JsonProperty("Reason")
    public List<String> getReason() {
        return reason;
    }

    @JsonProperty("Reason")
    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    @JsonProperty("Retention")
    public List<String> getRetention() {
        return retention;
    }

    @JsonProperty("Retention")
    public void setRetention(List<String> retention) {
        this.retention = retention;
    }

    // Live map; its entries are written as top-level keys next to Reason and Retention.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
