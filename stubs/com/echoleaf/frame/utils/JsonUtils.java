// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson conversions that ignore unknown properties. The source is either JSON text or an
 * already parsed value (maps, lists, numbers...).
 */
public class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    /**
     * source as a cls, or null when source is null or cannot be read as one.
     */
    public static <T> T read(Object source, Class<T> cls) {
        if (source == null) {
            return null;
        }
        try {
            if (source instanceof String && cls != String.class) {
                return MAPPER.readValue((String) source, cls);
            }
            return MAPPER.convertValue(source, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * source as a mutable list of cls, or null when source is null or cannot be read as one.
     */
    public static <T> List<T> readList(Object source, Class<T> cls) {
        if (source == null) {
            return null;
        }
        JavaType type = MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, cls);
        try {
            if (source instanceof String) {
                return MAPPER.readValue((String) source, type);
            }
            return MAPPER.convertValue(source, type);
        } catch (Exception e) {
            return null;
        }
    }
}
