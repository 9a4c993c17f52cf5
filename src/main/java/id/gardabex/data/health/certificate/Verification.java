/*
 * Binds one entry of a certificate's Verifications list: Artefact and Country strings, an integer
 * Level and a nested Claims object, with any other key kept in an extra map. Unset fields are left
 * out of the JSON output. Known keys are written in the listed order, followed by the extra ones.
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
    "Artefact",
    "Country",
    "Level",
    "Claims"
})
public class Verification {

    @JsonProperty("Artefact")
    private String artefact;
    @JsonProperty("Country")
    private String country;
    // Boxed, so a missing Level stays null and is not written, rather than becoming 0.
    @JsonProperty("Level")
    private Integer level;
    // Bound by Jackson to the Claims type; it stays null when the key is absent, and is then
    // omitted on output.
    @JsonProperty("Claims")
    private Claims claims;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("Artefact")
    public String getArtefact() {
        return artefact;
    }

    @JsonProperty("Artefact")
    public void setArtefact(String artefact) {
        this.artefact = artefact;
    }

    @JsonProperty("Country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("Country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("Level")
    public Integer getLevel() {
        return level;
    }

    @JsonProperty("Level")
    public void setLevel(Integer level) {
        this.level = level;
    }

    @JsonProperty("Claims")
    public Claims getClaims() {
        return claims;
    }

    @JsonProperty("Claims")
    public void setClaims(Claims claims) {
        this.claims = claims;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Works as in Certificate: a duplicate key overwrites the earlier value, and entries come back
    // out through getAdditionalProperties in HashMap order.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
