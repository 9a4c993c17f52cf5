/*
 * Jackson deserializer that flattens a JSON object tree into a single String-to-String map.
 * getNodes walks every field by recursion, and every level writes into the same map, so a nested
 * field overwrites an earlier field with the same name. Field names on a fixed blacklist are never
 * stored, but their children are still visited. Object and null nodes are stored as empty strings,
 * and numeric fields whose names contain "date" are formatted as day/month/year.
 */
package id.gardabex.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DocumentDeserializer extends StdDeserializer<HashMap> {
    /**
     * The blacklist is static and filled once when the class loads, and every instance shares it.
     * Matching is exact and case-sensitive.
     */
    private static List<String> fieldBlackList = new ArrayList<>();
    static {
        fieldBlackList.add("title");
        fieldBlackList.add("resultHolder");
        fieldBlackList.add("valid");
        fieldBlackList.add("empty");
    }
    public DocumentDeserializer() {
        // The handled type is left null.
        this(null);
    }

    public DocumentDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public HashMap deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

        JsonNode node = jp.getCodec().readTree(jp);
        HashMap<String, String> hashMap = new HashMap<>();
        getNodes(node, hashMap);
        return hashMap;
    }

    private void getNodes(JsonNode node, HashMap<String, String> hashMap) {
        Iterator<String> fieldNames = node.fieldNames();
        JsonNode fieldNode;
        String fieldName;String value;
        while(fieldNames.hasNext()) {
            fieldName = fieldNames.next();
            fieldNode = node.get(fieldName);
            // blacklisted fields are not stored, but their children still are
            if (!fieldBlackList.contains(fieldName)) {
                switch (fieldNode.getNodeType().name())
                {
                    case "OBJECT":
                        value = "";
                        break;
                    case "STRING":
                        value = fieldNode.asText();
                        break;

                    case "BOOLEAN":
                        value = fieldNode.asText();
                        break;

                    case "NUMBER":
                        // numeric date fields hold epoch milliseconds
                        if (fieldName.toLowerCase().contains("date"))
                            value = new SimpleDateFormat("dd/MM/yyyy").format(new Date(fieldNode.asLong()));
                        else
                            value = fieldNode.asText();
                        break;

                    case "NULL":
                        value = "";
                        break;

                    default:
                        value = fieldNode.asText();
                        break;
                }

                hashMap.put(fieldName, value);
            }
            // Recursion happens even for blacklisted fields. For a value node, fieldNames yields
            // nothing, so the walk ends there.
            getNodes(fieldNode, hashMap);
        }
    }
}
