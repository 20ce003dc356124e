package com.meltarix.portal.ui.attachment.preview;

import java.util.List;

/**
 * File types (file endings) the office viewer can preview.
 */
public class SupportedFileTypesResponse {

    private List<String> fileTypes;

    public List<String> getFileTypes() {
        return fileTypes;
    }
}
