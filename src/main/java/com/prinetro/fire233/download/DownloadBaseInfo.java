/*
 * Carries the folder and name of a finished file; concatenated, they give its path.
 */
package com.prinetro.fire233.download;

/**
 * Posted on EventBus once a download is complete.
 */
public class DownloadBaseInfo {
    /** The folder of the file, ending with a separator. */
    public String baseFilePath;
    public String baseFileName;
}
