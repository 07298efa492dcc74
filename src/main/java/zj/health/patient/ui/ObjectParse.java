/*
 * Creates the object reflectively through the class's public constructor that takes one
 * JSONObject.
 */
package zj.health.patient.ui;

import org.json.JSONObject;

/**
 * Builds one object of the given class from the reply's object under keyName; a missing object
 * gives null.
 */
public class ObjectParse implements RequestParse {
    private final String keyName;
    private final Class clazz;

    public ObjectParse(String keyName, Class clazz) {
        this.keyName = keyName;
        this.clazz = clazz;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject object = json.optJSONObject(keyName);
        if (object == null) {
            return null;
        }
        try {
            // The class needs a public constructor taking exactly a JSONObject, as Medicine has;
            // otherwise the lookup fails and IllegalArgumentException names the class.
            return clazz.getConstructor(JSONObject.class).newInstance(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }
}
