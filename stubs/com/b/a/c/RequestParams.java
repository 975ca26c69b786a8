// Replacement for the xUtils 2 com.lidroid.xutils.http.RequestParams (seen as com.b.a.c.RequestParams):
// the file parts of a multipart/form-data body.
package com.b.a.c;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
