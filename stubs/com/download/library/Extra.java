// Stand-in for Downloader (com.download.library.Extra): the settings of one download, handed back to
// the listener with each report.
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected File target;
    protected int retry;
    protected long blockMaxTime = 10 * 60 * 1000L;
    protected boolean breakPointDownload;

}
