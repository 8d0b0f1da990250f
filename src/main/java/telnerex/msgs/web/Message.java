package telnerex.msgs.web;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Superclass of every message class. It keeps the JSON properties that a class has no field for
 * and writes them back unchanged, so that what the server answers reaches the page whole and what
 * the page sends reaches the server whole.
 */
public abstract class Message implements Serializable {

    @JsonIgnore
    private Map<String, Object> otherProperties;

    @JsonAnySetter
    void setOtherProperty(String name, Object value) {
        if (otherProperties == null) {
            otherProperties = new LinkedHashMap<>();
        }
        otherProperties.put(name, value);
    }

    @JsonAnyGetter
    Map<String, Object> getOtherProperties() {
        return otherProperties;
    }
}
