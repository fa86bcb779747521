package com.calrero.xy.request.result;

import java.io.Serializable;

/**
 * One banner: the image to show and the page a tap opens. Kept in ObjectFileStore, hence
 * Serializable.
 */
public class BannerResultData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String imagePath;
    public String forwardUrl;
}
