package com.calrero.xy.tlog;

import java.util.List;

/**
 * Fixes the type argument to List<String>; its b() result is passed when VolleyErrorListener reads
 * TLOC_C.
 */
class StringListToken extends com.a.a.c.a_2<List<String>>{

    final VolleyErrorListener owner;
    StringListToken(VolleyErrorListener owner) {
        this.owner = owner;
    }


}
