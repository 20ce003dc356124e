package com.meltarix.portal.ui.attachment.preview;

/**
 * File types the office viewer can preview. No field is read by the app yet.
 */
public class SupportedFileTypesResponse {
}
