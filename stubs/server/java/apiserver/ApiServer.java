/*
 * Stand-in for the client API server that the courier app talks to (api/ApiInterface); not part of
 * the app. It serves every endpoint of ApiInterface over HTTP on 127.0.0.1 (default port 8089, the
 * app's base URL setting) and works on the couriers, tasks, address templates and courier positions
 * of /apiserver/data.json, kept in memory. Dates in that file are minutes relative to the server's
 * start. Tests start it in-process with ApiServer.start(port) and stop(); main runs it alone
 * (port from the first argument, default 8089).
 */
package apiserver;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public static final int DEFAULT_PORT = 8089;

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final List<String> DATE_KEYS =
            Arrays.asList("createDate", "dateFrom", "dateTo", "endDate", "pobDate", "podDate");
    private static final List<String> VEHICLES =
            Arrays.asList("PUSH_BIKE", "SMALL_BIKE", "BIG_BIKE", "CARGO_BIKE", "SMALL_VAN", "BIG_VAN");
    private static final List<String> ENDED = Arrays.asList("PACKAGE_DELIVERED", "CANCELLATION_ON_ARRIVAL");
    private static final Pattern PART_NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");

    private final HttpServer http;
    private final long startMillis = System.currentTimeMillis();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss");
    private final Random random = new Random();
    private final ObjectNode defaultMessage;
    private final ArrayNode positions;
    private final Set<String> postcodes = new HashSet<>();
    private final Map<String, ObjectNode> couriers = new LinkedHashMap<>();   // by login
    private final Map<String, ObjectNode> templates = new HashMap<>();        // by addressId
    private final Map<String, ObjectNode> sessions = new HashMap<>();         // token -> courier
    private final Map<String, byte[]> photos = new HashMap<>();               // "login/fileName"
    private long nextId = 1000;

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Client API stand-in listening on http://127.0.0.1:" + port + "/");
    }

    private ApiServer(int port) throws IOException {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonNode data;
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data.json")) {
            data = JSON.readTree(in);
        }
        defaultMessage = (ObjectNode) data.get("message");
        positions = (ArrayNode) data.get("positions");
        data.get("postcodes").forEach(p -> postcodes.add(p.asText()));
        for (JsonNode c : data.get("couriers")) {
            for (String type : new String[]{"PICKUP", "DELIVERY"}) {
                for (JsonNode t : c.get(listKey(type))) {
                    ((ObjectNode) t).put("type", type);
                    templates.put(t.get("addressId").asText(), (ObjectNode) t);
                    postcodes.add(t.get("postcode").asText());
                }
            }
        }
        for (JsonNode c : data.get("couriers")) {
            ObjectNode courier = (ObjectNode) c;
            ArrayNode tasks = JSON.createArrayNode();
            for (JsonNode t : courier.get("tasks")) tasks.add(taskFromData((ObjectNode) t, null, 0));
            courier.set("tasks", tasks);
            couriers.put(courier.get("login").asText(), courier);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The FCM token last sent by or for this courier (null if none). */
    public synchronized String fcmToken(String login) {
        return text(couriers.get(login), "fcmToken");
    }

    /** A photo uploaded by this courier with the tasks, by its file name (null if none). */
    public synchronized byte[] photo(String login, String fileName) {
        return photos.get(login + "/" + fileName);
    }

    // ---- the data file's tasks: template ids become addresses, minute offsets become dates ----

    private ObjectNode taskFromData(ObjectNode d, ObjectNode parent, int order) {
        long id = d.has("id") ? d.get("id").asLong() : nextId++;
        ObjectNode t = JSON.createObjectNode();
        t.put("id", id);
        t.put("localId", "server-" + id);
        if (parent == null) t.putNull("parentId"); else t.put("parentId", parent.get("id").asLong());
        t.put("type", parent == null ? d.path("type").asText("NORMAL") : "NORMAL");
        t.put("state", d.get("state").asText());
        t.put("order", order);
        if (d.has("idSuffix")) t.put("idSuffix", d.get("idSuffix").asText());
        t.putObject("vehicle").put("type", d.get("vehicle").asText());
        for (String key : DATE_KEYS) {
            if (d.hasNonNull(key)) t.put(key, dateFormat.format(new Date(startMillis + d.get(key).asLong() * 60000)));
        }
        t.put("signaturePob", text(d, "signaturePob"));
        t.put("signaturePod", text(d, "signaturePod"));
        t.put("isSuperClient", d.path("isSuperClient").asBoolean());
        t.put("deleted", d.path("deleted").asBoolean());
        t.set("pickupAddress", address(d.get("from").asText()));
        t.set("deliveryAddress", address(d.get("to").asText()));
        ArrayNode options = t.putArray("additionalOptions");
        d.path("options").forEach(o -> options.addObject().put("type", o.asText()));
        ArrayNode subtasks = t.putArray("subtasks");
        int i = 0;
        for (JsonNode s : d.path("subtasks")) {
            // a subtask takes what it does not say from its parent
            ObjectNode merged = d.deepCopy();
            merged.remove(Arrays.asList("id", "type", "subtasks"));
            if (d.has("idSuffix")) merged.put("idSuffix", d.get("idSuffix").asText() + "-" + (i + 1));
            merged.setAll((ObjectNode) s);
            subtasks.add(taskFromData(merged, t, i++));
        }
        return t;
    }

    private ObjectNode address(String templateId) {
        ObjectNode tpl = templates.get(templateId);
        JsonNode contact = tpl.get("contacts").get(0);
        ObjectNode a = JSON.createObjectNode();
        for (String key : new String[]{"street", "buildingName", "postcode", "city", "company", "addressNote"}) {
            a.put(key, text(tpl, key));
        }
        for (String key : new String[]{"contactName", "contactNumber", "contactEmailAddress"}) {
            a.put(key, text(contact, key));
        }
        return a;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                route(ex, ex.getRequestURI().getPath().replaceFirst("^/", ""));
            }
        } catch (JsonProcessingException e) {
            reply(ex, 400, message(e.getOriginalMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, message(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        if (path.equals("login/client")) {
            login(ex, JSON.readTree(ex.getRequestBody()));
            return;
        }
        if (path.equals("message")) {
            ObjectNode courier = couriers.get(query.get("login"));
            reply(ex, 200, courier != null && courier.has("message") ? courier.get("message") : defaultMessage);
            return;
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        ObjectNode courier = token == null ? null : sessions.get(token);
        if (courier == null) {
            reply(ex, 403, message("Unknown or missing token"));
            return;
        }
        String login = courier.get("login").asText();
        switch (path) {
            case "logout":
                sessions.remove(token);
                reply(ex, 200, null);
                break;
            case "client/tasksList": {
                ArrayNode list = JSON.createArrayNode();
                for (JsonNode t : courier.get("tasks")) if (!ENDED.contains(t.get("state").asText())) list.add(t);
                reply(ex, 200, list);
                break;
            }
            case "client/tasksHistory":
                reply(ex, 200, history(courier));
                break;
            case "client/getcoordinates":
                // couriers move a little around their place in the data file; points stay put
                ArrayNode points = positions.deepCopy();
                for (JsonNode p : points) {
                    if (!p.get("vehicleType").asText().equals("POINT")) {
                        move((ObjectNode) p, "latitude");
                        move((ObjectNode) p, "longitude");
                    }
                }
                reply(ex, 200, points);
                break;
            case "client/pickupAddrList":
                reply(ex, 200, courier.get(listKey("PICKUP")));
                break;
            case "client/deliveryAddrList":
                reply(ex, 200, courier.get(listKey("DELIVERY")));
                break;
            case "client/tasksListMultipart": {
                Map<String, byte[]> parts = multipart(ex);
                byte[] json = parts.remove("jsonTasksList");
                if (json == null) {
                    reply(ex, 400, message("No jsonTasksList part"));
                    break;
                }
                ArrayNode tasks = (ArrayNode) courier.get("tasks");
                for (JsonNode t : JSON.readTree(json)) tasks.add(uploadedTask(t, null, 0));
                parts.forEach((name, bytes) -> photos.put(login + "/" + name, bytes));
                reply(ex, 200, null);
                break;
            }
            case "updateFcmToken":
                courier.put("fcmToken", form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("FcmToken"));
                reply(ex, 200, null);
                break;
            case "client/deleteaddress": {
                boolean removed = false;
                for (String type : new String[]{"PICKUP", "DELIVERY"}) {
                    for (Iterator<JsonNode> it = courier.get(listKey(type)).iterator(); it.hasNext(); ) {
                        if (it.next().get("addressId").asText().equals(query.get("id"))) {
                            it.remove();
                            removed = true;
                        }
                    }
                }
                reply(ex, removed ? 200 : 404, removed ? null : message("No address with id " + query.get("id")));
                break;
            }
            case "price/android": {
                String refusal = checkPricing(JSON.readTree(ex.getRequestBody()));
                reply(ex, refusal == null ? 200 : 400, refusal == null ? null : message(refusal));
                break;
            }
            default:
                reply(ex, 404, message("No endpoint " + path));
        }
    }

    private void login(HttpExchange ex, JsonNode body) throws IOException {
        String nfcId = text(body, "nfcId");
        ObjectNode found = null;
        for (ObjectNode c : couriers.values()) {
            boolean match = nfcId != null
                    ? nfcId.equalsIgnoreCase(text(c, "nfcId"))
                    : c.get("login").asText().equals(text(body, "login")) && c.get("password").asText().equals(text(body, "password"));
            if (match) found = c;
        }
        if (found == null) {
            reply(ex, 401, message(nfcId != null ? "Unknown NFC tag" : "Wrong login or password"));
            return;
        }
        if (text(body, "fcmToken") != null) found.put("fcmToken", text(body, "fcmToken"));
        String token = UUID.randomUUID().toString();
        sessions.put(token, found);
        ObjectNode response = JSON.createObjectNode();
        response.put("token", token);
        for (String key : new String[]{"login", "name", "phoneNumber", "email"}) response.put(key, text(found, key));
        reply(ex, 200, response);
    }

    // Ended tasks of the last week, and the number of ended tasks on each earlier day.
    private ObjectNode history(ObjectNode courier) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        long weekAgo = today.minusWeeks(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long todayStart = today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        ObjectNode response = JSON.createObjectNode();
        ArrayNode recent = response.putArray("tasksHistory");
        TreeMap<LocalDate, Integer> perDay = new TreeMap<>();
        for (JsonNode t : courier.get("tasks")) {
            if (!ENDED.contains(t.get("state").asText()) || !t.hasNonNull("endDate")) continue;
            long end = parseDate(t.get("endDate").asText());
            if (end >= weekAgo) recent.add(t);
            if (end < todayStart) perDay.merge(new Date(end).toInstant().atZone(ZoneOffset.UTC).toLocalDate(), 1, Integer::sum);
        }
        ArrayNode past = response.putArray("pastTaskHistory");
        perDay.descendingMap().forEach((day, count) -> past.addObject()
                .put("date", dateFormat.format(new Date(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())))
                .put("numberOfTasks", count));
        return response;
    }

    // A task the app sent: it gets a server id (its subtasks too) and keeps its localId.
    private ObjectNode uploadedTask(JsonNode in, ObjectNode parent, int order) {
        ObjectNode t = JSON.createObjectNode();
        t.put("id", nextId++);
        t.put("localId", text(in, "localId"));
        if (parent == null) t.putNull("parentId"); else t.put("parentId", parent.get("id").asLong());
        t.put("type", parent == null ? in.path("type").asText("NORMAL") : "NORMAL");
        t.put("state", parent == null ? "NEW" : parent.get("state").asText());
        t.put("order", order);
        for (String key : new String[]{"idSuffix", "createDate", "dateFrom", "dateTo", "pickupAddress", "deliveryAddress"}) {
            if (in.hasNonNull(key)) t.set(key, in.get(key));
        }
        t.set("vehicle", in.hasNonNull("vehicle") ? in.get("vehicle") : parent.get("vehicle"));
        t.set("additionalOptions", in.hasNonNull("additionalOptions") ? in.get("additionalOptions") : JSON.createArrayNode());
        t.put("isSuperClient", false);
        t.put("deleted", false);
        ArrayNode subtasks = t.putArray("subtasks");
        int i = 0;
        for (JsonNode s : in.path("subtasks")) subtasks.add(uploadedTask(s, t, i++));
        return t;
    }

    // Null when the request can be priced, else the reason it cannot.
    private String checkPricing(JsonNode request) {
        if (!VEHICLES.contains(request.path("vehicleType").asText())) {
            return "Unknown vehicle type: " + request.path("vehicleType").asText();
        }
        if (request.path("roadPoints").size() < 2) return "A route needs a collection and a delivery point";
        for (JsonNode point : request.get("roadPoints")) {
            String postcode = text(point, "postcode");
            if (postcode == null || !postcodes.contains(postcode.trim().toUpperCase(Locale.ROOT))) {
                return "We do not serve the postcode " + postcode;
            }
        }
        return null;
    }

    private void move(ObjectNode point, String key) {
        double value = Double.parseDouble(point.get(key).asText()) + (random.nextDouble() - 0.5) * 0.0006;
        point.put(key, String.format(Locale.ROOT, "%.6f", value));
    }

    // Simple multipart/form-data reading: part name -> content.
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String chunk : body.split(Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Matcher name = PART_NAME.matcher(chunk.substring(0, headEnd));
            if (!name.find()) continue;
            parts.put(name.group(1), chunk.substring(headEnd + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            values.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static void reply(HttpExchange ex, int code, JsonNode body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : JSON.writeValueAsBytes(body);
        if (body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static ObjectNode message(String text) {
        return JSON.createObjectNode().put("message", text);
    }

    private static String text(JsonNode node, String key) {
        JsonNode value = node == null ? null : node.get(key);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static String listKey(String templateType) {
        return templateType.equals("PICKUP") ? "pickupAddresses" : "deliveryAddresses";
    }

    private long parseDate(String text) {
        try {
            return dateFormat.parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
