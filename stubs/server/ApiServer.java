/*
 * Stand-in for the app's API server: java stubs/server/ApiServer.java <port> <data file>.
 * The data file (Properties) holds session.<token>=<phone>, push.<token>=<channelId> and
 * version.<appId>.<clientType>=<code>|<force>|<description>|<download url>; each request reads it and writes it back.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern JSON_FIELD = Pattern.compile("\"(\\w*)\"\\s*:\\s*\"?([^\",}]*)");

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/v1.3.32/api/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = type != null && type.contains("json") ? parseJson(body) : parseForm(body);
            Properties db = new Properties();
            try (Reader reader = Files.newBufferedReader(data)) {
                db.load(reader);
            }
            byte[] answer = answer(exchange.getRequestURI().getPath(), params, db).getBytes(StandardCharsets.UTF_8);
            try (Writer writer = Files.newBufferedWriter(data)) {
                db.store(writer, null);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    private static String answer(String path, Map<String, String> params, Properties db) {
        if (path.endsWith("/loan/version/index")) {
            String version = db.getProperty("version." + params.get("appId") + "." + params.get("clientType"));
            if (version == null) {
                return result(404, "未知的应用", "");
            }
            String[] fields = version.split("\\|", 4);
            return result(200, "成功", ",\"versionCode\":" + fields[0] + ",\"versionIsForce\":" + fields[1]
                    + ",\"versionDesc\":" + quote(fields[2]) + ",\"versionDownUrl\":" + quote(fields[3]));
        }
        String token = params.getOrDefault("token", "");
        if (db.getProperty("session." + token) == null) {
            return result(401, "登录已失效，请重新登录", "");
        }
        if (path.endsWith("/account/logout")) {
            db.remove("session." + token);
            return result(200, "成功", "");
        }
        if (path.endsWith("/my/msg/app_push/setting")) {
            String channelId = params.getOrDefault("channelId", "");
            if (channelId.isEmpty()) {
                return result(400, "channelId 不能为空", "");
            }
            if ("1".equals(params.get("bindType"))) {
                db.setProperty("push." + token, channelId);
            } else {
                db.remove("push." + token);
            }
            return result(200, "成功", "");
        }
        return result(404, "接口不存在", "");
    }

    private static String result(int code, String message, String fields) {
        return "{\"code\":" + code + ",\"message\":" + quote(message) + fields + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static Map<String, String> parseJson(String body) {
        Map<String, String> params = new HashMap<>();
        Matcher field = JSON_FIELD.matcher(body);
        while (field.find()) {
            params.put(field.group(1), field.group(2));
        }
        return params;
    }
}
