package com.calrero.xy.tlog;

import java.util.List;

/**
 * Fixes the type argument to List<String>; its getType() result is passed when VolleyErrorListener reads
 * TLOC_C.
 */
class StringListToken extends com.google.gson.reflect.TypeToken<List<String>>{

    final VolleyErrorListener owner;
    StringListToken(VolleyErrorListener owner) {
        this.owner = owner;
    }


}
