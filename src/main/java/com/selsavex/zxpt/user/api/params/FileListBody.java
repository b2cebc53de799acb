/*
 * Writes a multipart/form-data body: for each path, a boundary line, headers naming the file and a
 * type chosen from its extension, the file's raw bytes and a line break, then one closing
 * boundary. getContentType and writeTo read the same boundary field, fixed when the object is
 * created, so the header and body agree.
 */
package com.selsavex.zxpt.user.api.params;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Files sent as multipart/form-data, one part named "file" per path.
 */
public class FileListBody extends RequestParams {

    /**
     * The boundary is built once from the hex form of System.nanoTime at creation.
     */
    private final String boundary = "----zxpt" + Long.toHexString(System.nanoTime());
    private ArrayList<String> filePaths = new ArrayList<>();

    public void setFilePaths(ArrayList<String> filePaths) {
        // Null becomes an empty list, so writeTo then emits only the closing boundary.
        this.filePaths = filePaths == null ? new ArrayList<String>() : filePaths;
    }

    @Override
    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (String path : filePaths) {
            File file = new File(path);
            // Double quotes are removed so the name stays inside the quoted filename value of the
            // header.
            String name = file.getName().replace("\"", "");
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n"
                    + "Content-Type: " + contentTypeOf(name) + "\r\n\r\n").getBytes("UTF-8"));
            // The stream is closed in finally; a file that cannot be opened throws an IOException
            // after that part's headers are already written.
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static String contentTypeOf(String name) {
        // Only the extension is checked, ignoring case: "Photo.JPG" gives image/jpeg, "a.png"
        // image/png, anything else application/octet-stream.
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    @Override
    public String toString() {
        return "files=" + filePaths;
    }
}
