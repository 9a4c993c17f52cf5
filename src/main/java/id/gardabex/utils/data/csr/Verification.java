/*
 * Binds a verification entry holding only Artefact and Level to a Jackson bean used in the
 * request's verification list. Any further keys, such as the claims of the certificate variant,
 * are kept in a side map and written back out.
 */
package id.gardabex.utils.data.csr;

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
        "Artefact",
        "Level"
})
public class Verification {

    @JsonProperty("Artefact")
    private String artefact;
    // Boxed, so an absent Level stays null and is omitted rather than written as 0.
    @JsonProperty("Level")
    private Integer level;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Verification() {
    }

    @JsonProperty("Artefact")
    public String getArtefact() {
        return artefact;
    }

    @JsonProperty("Artefact")
    public void setArtefact(String artefact) {
        this.artefact = artefact;
    }

    @JsonProperty("Level")
    public Integer getLevel() {
        return level;
    }

    @JsonProperty("Level")
    public void setLevel(Integer level) {
        this.level = level;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called for each unmatched key while reading. HashMap keeps no order, so extra keys may be
    // written in a different order than they arrived.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
