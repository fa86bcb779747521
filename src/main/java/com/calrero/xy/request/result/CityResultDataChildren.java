/*
 * Serializable holder for one code and name pair, read and written through public fields.
 */
package com.calrero.xy.request.result;

import java.io.Serializable;

public class CityResultDataChildren implements Serializable {
    public String code;
    public String name;
}
