/*
 * Stand-in for the SDK's server, which is not available here: a JDK HTTP server on loopback that
 * keeps accounts, orders and role bindings in memory. Requests and answers are JSON:
 * {"code":0,"msg":..,"data":{..}}. Orders stay unpaid unless a test's own call marks one paid.
 * For tests and the example only.
 */
package cn.mibetia.supersdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    public static final int TOKEN_INVALID = 401;
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = 400;

    private static class Account {
        String uid;
        String token;
        boolean bound;
        String gstoken;
    }

    private final HttpServer http;
    private final Map<String, Account> accountsByChannelUser = new HashMap<>();
    private final Map<String, Account> accountsByUid = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Map<String, Integer> customamtflags = new HashMap<>();
    private final Map<String, String> roleOwners = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    /** A test's own call: the order is paid from now on. */
    public synchronized void markPaid(int orderId) throws JSONException {
        orders.get(orderId - 1).put("status", 1);
    }

    /** A test's own call: the app's orders take a variable amount (1) or a fixed one (0). */
    public synchronized void setCustomamtflag(String appKey, int flag) {
        customamtflags.put(appKey, flag);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JSONObject data = new JSONObject();
        int code;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            synchronized (this) {
                code = answer(path, request, data);
            }
        } catch (JSONException e) {
            code = BAD_REQUEST;
        }
        String msg = code == 0 ? "ok" : code == TOKEN_INVALID ? "token无效" : code == NOT_FOUND ? "未找到" : "参数错误";
        byte[] body;
        try {
            body = new JSONObject().put("code", code).put("msg", msg).put("data", data).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Fills data for one request and gives the answer's code. */
    private int answer(String path, JSONObject request, JSONObject data) throws JSONException {
        switch (path) {
            case "init/config":
                data.put("accountEnabled", true);
                return 0;
            case "init/data":
                Integer flag = customamtflags.get(request.optString("appKey"));
                data.put("customamtflag", flag == null ? 0 : flag);
                return 0;
            case "account/fetch":
                String key = request.optString("appKey") + "|" + request.optString("channelId") + "|"
                        + request.getString("channelUid");
                Account account = accountsByChannelUser.get(key);
                if (account == null) {
                    account = new Account();
                    account.uid = String.valueOf(100000 + accountsByUid.size() + 1);
                    accountsByChannelUser.put(key, account);
                    accountsByUid.put(account.uid, account);
                }
                account.token = UUID.randomUUID().toString();
                putAccount(account, data);
                return 0;
            case "role/query":
                String owner = roleOwners.get(request.optString("serverId") + "|" + request.optString("roleId"));
                if (owner == null) {
                    return NOT_FOUND;
                }
                data.put("uid", owner);
                return 0;
            default:
                break;
        }
        Account user = accountsByUid.get(request.optString("uid"));
        if (user == null || !user.token.equals(request.optString("token"))) {
            return TOKEN_INVALID;
        }
        switch (path) {
            case "account/user":
                putAccount(user, data);
                return 0;
            case "account/submit":
                user.gstoken = request.getString("gstoken");
                return 0;
            case "account/bind":
                user.bound = true;
                return 0;
            case "pay/start":
                JSONObject order = new JSONObject().put("orderId", orders.size() + 1)
                        .put("price", request.getInt("price")).put("productName", request.getString("productName"))
                        .put("status", 0);
                orders.add(order);
                data.put("orderId", order.getInt("orderId")).put("payInfo", "stub-pay:" + order.getInt("orderId"));
                return 0;
            case "order/fetch":
                int orderId = request.getInt("orderId");
                if (orderId < 1 || orderId > orders.size()) {
                    return NOT_FOUND;
                }
                JSONObject found = orders.get(orderId - 1);
                for (String field : new String[]{"orderId", "price", "productName", "status"}) {
                    data.put(field, found.get(field));
                }
                return 0;
            case "role/bind":
                roleOwners.put(request.getString("serverId") + "|" + request.getString("roleId"), user.uid);
                return 0;
            case "role/check":
                data.put("valid", user.uid.equals(
                        roleOwners.get(request.getString("serverId") + "|" + request.getString("roleId"))));
                return 0;
            default:
                return NOT_FOUND;
        }
    }

    private static void putAccount(Account account, JSONObject data) throws JSONException {
        data.put("uid", account.uid).put("token", account.token).put("bound", account.bound)
                .put("gstoken", account.gstoken);
    }
}
