package com.torritra.helper;

/**
 * Declared as a field type by InteractiveMapFragment; nothing starts a download yet.
 */
public class DownloadTask {
}
