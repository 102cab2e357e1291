// Stand-in for the object storage the app uploads videos to (see StubServer): a plain HTTP/1.1
// server on 127.0.0.1 taking path-style PUT /<bucket>/<key> from the OSS SDK. It is written on a
// bare socket because the SDK reads the reply headers only when spelled exactly "ETag" and
// "x-oss-request-id", and com.sun.net.httpserver changes their case.
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {
    /** Stored objects by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** STS tokens this server accepts. */
    final Map<String, Boolean> tokens = new ConcurrentHashMap<>();
    private ServerSocket socket;
    private int requests;

    public OssServer start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "oss-stand-in");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public String endpoint() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                String requestLine = line(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                    int colon = header.indexOf(':');
                    headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                }
                byte[] body = body(in, headers);
                String[] parts = requestLine.split(" ");
                String path = parts[1].split("\\?")[0].substring(1);
                // Any method other than PUT gets 405 here, unlike OSS, which also serves GET, HEAD
                // and DELETE on objects.
                if (!"PUT".equals(parts[0])) {
                    reply(out, 405, "Method Not Allowed", null);
                } else if (!tokens.containsKey(String.valueOf(headers.get("x-oss-security-token")))) {
                    // A refused request gets an empty body here, unlike OSS, which answers errors
                    // with an XML error document.
                    reply(out, 403, "Forbidden", null);
                } else {
                    objects.put(path, body);
                    reply(out, 200, "OK", md5(body));
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private synchronized void reply(OutputStream out, int status, String reason, String etag) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + reason + "\r\n");
        if (etag != null) {
            head.append("ETag: \"").append(etag).append("\"\r\n");
        }
        head.append("x-oss-request-id: stand-in-").append(++requests).append("\r\n");
        head.append("Content-Length: 0\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                line(in);
            }
            line(in);
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
