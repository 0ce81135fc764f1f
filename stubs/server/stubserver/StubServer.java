// Stands in for the app's backend (http://api.dealer.example/ + action): a small in-memory API
// server on the JDK's com.sun.net.httpserver, seeded from stubs/server/seed.json. The actions it
// serves are listed at the top of Api.java.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private final HttpServer http;
    private final Api api;

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        this.api = new Api(baseUrl(), readSeed());
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) {
        return api.codes.get(phone);
    }

    /** Publishes a new app release (as an operator would); forced turns older clients away with 508. */
    public void release(int versionCode, boolean forced) {
        api.release(versionCode, forced);
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        StubServer server = start(port);
        System.out.println("Stand-in API server at " + server.baseUrl());
    }

    /** The seed file: system property stubserver.seed, else stubs/server/seed.json, else the class path. */
    private static String readSeed() throws IOException {
        File file = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json not found: " + file.getAbsolutePath());
        }
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.action = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), "UTF-8");
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) {
            r.token = r.p("token");
        }
        System.out.println("[stub] " + r.method + " " + r.action + " " + r.params
                + (r.files.isEmpty() ? "" : " files=" + r.files.keySet()));
        Api.Reply reply;
        try {
            reply = api.handle(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = api.envelope(500, false, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Req r) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.add(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (name != null && filename != null) {
                Matcher m = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
                r.files.computeIfAbsent(Req.key(name), k -> new ArrayList<>())
                        .add(new Upload(filename, m.find() ? m.group(1) : "application/octet-stream", data));
            } else if (name != null) {
                r.add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** An uploaded file part. */
    static class Upload {
        final String filename;
        final String contentType;
        final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One request: query and form/multipart params merged, plus what the routing fills in. */
    static class Req {
        String method;
        String action;
        String token;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();
        Matcher path;
        Long userId;
        String message = "操作成功";

        /** Array params may come as key[] or key[0]. */
        static String key(String name) {
            return name.replaceAll("\\[\\d*]$", "");
        }

        void add(String name, String value) {
            params.computeIfAbsent(key(name), k -> new ArrayList<>()).add(value);
        }

        /** First value of a param; null when absent, empty or "null". */
        String p(String name) {
            List<String> values = params.get(name);
            String v = values == null ? null : values.get(0);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String path(int group) {
            return path.group(group);
        }

        List<Upload> files(String name) {
            List<Upload> list = files.get(name);
            return list == null ? new ArrayList<Upload>() : list;
        }
    }
}
