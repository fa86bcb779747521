/*
 * Gson type token that parses the TLOC_C JSON back into a List<String>.
 */
package com.calrero.xy.tlog;

import java.util.List;

final class StringListType extends com.google.gson.reflect.TypeToken<List<String>> {


    StringListType() {

    }


}
