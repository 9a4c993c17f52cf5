/*
 * Jackson model of a claims object with seven known HealthTestRecord entries, each bound to a
 * capitalised JSON key, plus a catch-all map. On reading, known keys go through the annotated
 * setters and any other key goes to setAdditionalProperty. On writing, the getters give the known
 * entries in the JsonPropertyOrder order, and the any-getter adds the map's entries as further
 * keys of the same object.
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
 * The claims of one verification, one HealthTestRecord entry each; null entries are omitted and
 * unknown claims are kept in additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "HealthTestRecordDateOfBirth",
    "HealthTestRecordDateOfTest",
    "HealthTestRecordResult",
    "HealthTestRecordSuccessfulOutcome",
    "HealthTestRecordSurname",
    "HealthTestRecordTestIdentifier",
    "HealthTestRecordTestName"
})
public class Claims {

    // The explicit names are needed because the keys start with a capital letter, which Jackson's
    // default naming from field or getter names would not produce.
    @JsonProperty("HealthTestRecordDateOfBirth")
    private HealthTestRecordDateOfBirth healthTestRecordDateOfBirth;
    @JsonProperty("HealthTestRecordDateOfTest")
    private HealthTestRecordDateOfTest healthTestRecordDateOfTest;
    @JsonProperty("HealthTestRecordResult")
    private HealthTestRecordResult healthTestRecordResult;
    @JsonProperty("HealthTestRecordSuccessfulOutcome")
    private HealthTestRecordSuccessfulOutcome healthTestRecordSuccessfulOutcome;
    @JsonProperty("HealthTestRecordSurname")
    private HealthTestRecordSurname healthTestRecordSurname;
    @JsonProperty("HealthTestRecordTestIdentifier")
    private HealthTestRecordTestIdentifier healthTestRecordTestIdentifier;
    @JsonProperty("HealthTestRecordTestName")
    private HealthTestRecordTestName healthTestRecordTestName;
    // Ignored as a property, so it is never written as its own "additionalProperties" key; its
    // entries reach the JSON only through getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    // Null when the key was absent on read or was never set.
    @JsonProperty("HealthTestRecordDateOfBirth")
    public HealthTestRecordDateOfBirth getHealthTestRecordDateOfBirth() {
        return healthTestRecordDateOfBirth;
    }

    // The setter and getter carry the same key, so a value read under
    // "HealthTestRecordDateOfBirth" is written back under it; the other six pairs follow the same
    // pattern.
    @JsonProperty("HealthTestRecordDateOfBirth")
    public void setHealthTestRecordDateOfBirth(HealthTestRecordDateOfBirth healthTestRecordDateOfBirth) {
        this.healthTestRecordDateOfBirth = healthTestRecordDateOfBirth;
    }

    @JsonProperty("HealthTestRecordDateOfTest")
    public HealthTestRecordDateOfTest getHealthTestRecordDateOfTest() {
        return healthTestRecordDateOfTest;
    }

    @JsonProperty("HealthTestRecordDateOfTest")
    public void setHealthTestRecordDateOfTest(HealthTestRecordDateOfTest healthTestRecordDateOfTest) {
        this.healthTestRecordDateOfTest = healthTestRecordDateOfTest;
    }

    @JsonProperty("HealthTestRecordResult")
    public HealthTestRecordResult getHealthTestRecordResult() {
        return healthTestRecordResult;
    }

    @JsonProperty("HealthTestRecordResult")
    public void setHealthTestRecordResult(HealthTestRecordResult healthTestRecordResult) {
        this.healthTestRecordResult = healthTestRecordResult;
    }

    @JsonProperty("HealthTestRecordSuccessfulOutcome")
    public HealthTestRecordSuccessfulOutcome getHealthTestRecordSuccessfulOutcome() {
        return healthTestRecordSuccessfulOutcome;
    }

    @JsonProperty("HealthTestRecordSuccessfulOutcome")
    public void setHealthTestRecordSuccessfulOutcome(HealthTestRecordSuccessfulOutcome healthTestRecordSuccessfulOutcome) {
        this.healthTestRecordSuccessfulOutcome = healthTestRecordSuccessfulOutcome;
    }

    @JsonProperty("HealthTestRecordSurname")
    public HealthTestRecordSurname getHealthTestRecordSurname() {
        return healthTestRecordSurname;
    }

    @JsonProperty("HealthTestRecordSurname")
    public void setHealthTestRecordSurname(HealthTestRecordSurname healthTestRecordSurname) {
        this.healthTestRecordSurname = healthTestRecordSurname;
    }

    @JsonProperty("HealthTestRecordTestIdentifier")
    public HealthTestRecordTestIdentifier getHealthTestRecordTestIdentifier() {
        return healthTestRecordTestIdentifier;
    }

    @JsonProperty("HealthTestRecordTestIdentifier")
    public void setHealthTestRecordTestIdentifier(HealthTestRecordTestIdentifier healthTestRecordTestIdentifier) {
        this.healthTestRecordTestIdentifier = healthTestRecordTestIdentifier;
    }

    @JsonProperty("HealthTestRecordTestName")
    public HealthTestRecordTestName getHealthTestRecordTestName() {
        return healthTestRecordTestName;
    }

    @JsonProperty("HealthTestRecordTestName")
    public void setHealthTestRecordTestName(HealthTestRecordTestName healthTestRecordTestName) {
        this.healthTestRecordTestName = healthTestRecordTestName;
    }

    // Returns the live map, so changes made through it appear in the next serialisation.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key keeps only its last value, since HashMap.put replaces the earlier
        // one.
        this.additionalProperties.put(name, value);
    }

}
