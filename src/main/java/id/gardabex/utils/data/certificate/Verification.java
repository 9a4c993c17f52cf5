/*
 * Binds one verification entry to a Jackson bean: an artefact, a country, a level and a nested
 * claims object. It is the element type of the verification lists in the certificate and client
 * request beans. Unknown keys are kept in a side map, and null fields are left out on write.
 */
package id.gardabex.utils.data.certificate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import id.gardabex.data.health.certificate.Claims;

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
    @JsonProperty("Claims")
    private Claims claims;
    @JsonProperty("Country")
    private String country;
    // Boxed, so an absent Level stays null and is omitted instead of being written as 0.
    @JsonProperty("Level")
    private Integer level;
    // No constructor is declared, so Jackson uses the implicit no-argument one. Unmatched keys
    // collect here and are flattened back out on write.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
