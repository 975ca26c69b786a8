// Stand-in server helper: the bytes of an upload, either the named part of a multipart/form-data
// body or, when the body is not framed as multipart (the app's raw image posts), the body itself.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class Multipart {

    static byte[] file(String contentType, byte[] body, String part) {
        String boundary = boundary(contentType);
        int pos = boundary == null ? -1 : indexOf(body, StandInServer.bytes("--" + boundary), 0);
        if (pos < 0) return body;
        byte[] delimiter = StandInServer.bytes("\r\n--" + boundary);
        byte[] headEnd = StandInServer.bytes("\r\n\r\n");
        while (true) {
            int head = indexOf(body, headEnd, pos);
            if (head < 0) return new byte[0];
            int end = indexOf(body, delimiter, head + 4);
            if (end < 0) return new byte[0];
            String headers = new String(body, pos, head - pos, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + part + "\"")) return Arrays.copyOfRange(body, head + 4, end);
            pos = end + 2;
        }
    }

    private static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        int i = contentType.indexOf("boundary=");
        if (i < 0) return null;
        String b = contentType.substring(i + 9).split(";")[0].trim();
        return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = from; i <= data.length - what.length; i++) {
            if (startsWith(data, i, what)) return i;
        }
        return -1;
    }

    private static boolean startsWith(byte[] data, int at, byte[] what) {
        for (int j = 0; j < what.length; j++) {
            if (data[at + j] != what[j]) return false;
        }
        return true;
    }
}
