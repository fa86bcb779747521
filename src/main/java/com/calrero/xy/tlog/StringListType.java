package com.calrero.xy.tlog;

import java.util.List;

/**
 * Same List<String> type argument, used when sendPost reads TLOC_C back.
 */
final class StringListType extends com.a.a.c.a_2<List<String>> {


    StringListType() {

    }


}
