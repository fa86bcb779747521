/*
 * Pairs a code with a display name and builds an instance from a JSON object through the static
 * factory, which reads the fixed keys "code" and "name".
 */
package com.calrero.xy.request.result;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeNamePair {
    private static final String key_code = "code";
    private static final String key_name = "name";
    private String code;
    /**
     * Filled from the JSON key "name", not from a key called nameString.
     */
    private String nameString;

    public String getNameString() {
        return nameString;
    }

    public void setNameString(String nameString) {
        this.nameString = nameString;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Uses optString, so a missing key gives an empty string for that field instead of throwing.
     */
    public static CodeNamePair from(JSONObject node) throws JSONException {
        CodeNamePair c = new CodeNamePair();
        c.setCode(node.optString(key_code));
        c.setNameString(node.optString(key_name));
        return c;

    }

    @Override
    public String toString() {
        return "CodeNamePair [nameString=" + nameString + ", code=" + code +
                "]";
    }


}
