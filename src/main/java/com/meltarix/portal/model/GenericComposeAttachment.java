package com.meltarix.portal.model;

import android.net.Uri;

/**
 * A compose attachment picked from a URI: where it came from, its local copy, name, type and
 * sizes (raw and base64 encoded).
 */
public class GenericComposeAttachment {

    private Uri uri;
    private Uri localUri;
    private String contentType;
    private String name;
    private long size;
    private int base64EncodedSize;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setBase64EncodedSize(int base64EncodedSize) {
        this.base64EncodedSize = base64EncodedSize;
    }
}
