/*
 * Stand-in for the remote AI API (OpenAI v1) that the app reaches through app.api.OpenAiApi: a
 * small HTTP server on a loopback port with the two endpoints the app calls,
 *   POST chat/completions     - a chat completion built from the request's last user message (a
 *                               picture in it, as a data URL, told by its size and main colour);
 *   POST audio/transcriptions - a transcription built from the uploaded file.
 * Each request must carry "Authorization: Bearer <key>" with a key from the accepted list (the
 * key lists of stubs/remote_config.properties, which the Remote Config stand-in hands the app),
 * else it gets the API's error JSON with status 401. The app is pointed here with the system
 * property openai.baseUrl (read in SwitchingProvider case 7).
 */
package app.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalAiServer implements Closeable {
    /** The settings file shared with the Remote Config stand-in, relative to the project root. */
    public static final String CONFIG_FILE = "stubs/remote_config.properties";
    /** The settings that hold the keys, each a comma list. */
    private static final String[] KEY_SETTINGS = {"keys_api", "keys_api_premium", "keys_api_gpt4", "keys_api_gpt4_premium"};
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final Set<String> keys;
    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger failures = new AtomicInteger();
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicLong delay = new AtomicLong();

    /** Starts on a free loopback port, accepting the keys of stubs/remote_config.properties. */
    public LocalAiServer() throws IOException {
        this(readKeys(new File(CONFIG_FILE)), 0);
    }

    /** Starts on a free loopback port, accepting the given keys. */
    public LocalAiServer(Collection<String> keys) throws IOException {
        this(keys, 0);
    }

    public LocalAiServer(Collection<String> keys, int port) throws IOException {
        this.keys = new HashSet<>(keys);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "local-ai-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    /** The base URL to give the app as openai.baseUrl, with its trailing slash. */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/v1/";
    }

    /** Test hook: the next count requests are answered with a server error (status 500). */
    public void failNext(int count) {
        failures.set(count);
    }

    /** Test hook: the next request is answered only after millis (a reply still on its way). */
    public void delayNext(long millis) {
        delay.set(millis);
    }

    /** How many requests reached the server. */
    public int getRequestCount() {
        return requests.get();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The keys of every key list in a settings file. */
    public static Set<String> readKeys(File file) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        Set<String> keys = new HashSet<>();
        for (String name : KEY_SETTINGS) {
            for (String key : settings.getProperty(name, "").split(",")) {
                if (!key.trim().isEmpty()) {
                    keys.add(key.trim());
                }
            }
        }
        return keys;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            requests.incrementAndGet();
            long wait = delay.getAndSet(0);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            if (failures.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) {
                sendError(exchange, 500, "The server had an error while processing the request.", "server_error", null);
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).trim().isEmpty()) {
                sendError(exchange, 401, "No API key was provided: send the header Authorization: Bearer <key>.", "invalid_request_error", "missing_api_key");
                return;
            }
            if (!keys.contains(authorization.substring(7).trim())) {
                sendError(exchange, 401, "The API key provided is not accepted.", "invalid_request_error", "invalid_api_key");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                sendError(exchange, 405, "Use POST for " + path + ".", "invalid_request_error", null);
            } else if (path.equals("/v1/chat/completions")) {
                chatCompletion(exchange, body);
            } else if (path.equals("/v1/audio/transcriptions")) {
                transcription(exchange, body);
            } else {
                sendError(exchange, 404, "Unknown endpoint " + path + ".", "invalid_request_error", null);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, "The request could not be read: " + e.getMessage(), "invalid_request_error", null);
        } finally {
            exchange.close();
        }
    }

    /** Answers with the last user message (its text and a note of each image it holds). */
    private void chatCompletion(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement messages = request.get("messages");
        if (!request.has("model") || messages == null || !messages.isJsonArray() || messages.getAsJsonArray().isEmpty()) {
            sendError(exchange, 400, "A chat request needs a model and at least one message.", "invalid_request_error", null);
            return;
        }
        StringBuilder said = new StringBuilder();
        int promptWords = 0;
        boolean asksForSuggests = false;
        for (JsonElement element : messages.getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            StringBuilder text = new StringBuilder();
            JsonElement content = message.get("content");
            if (content != null && content.isJsonArray()) {
                for (JsonElement partElement : content.getAsJsonArray()) {
                    JsonObject part = partElement.getAsJsonObject();
                    if (part.has("text")) {
                        text.append(text.length() > 0 ? " " : "").append(part.get("text").getAsString());
                    } else if (part.has("image_url")) {
                        // The model never sees the picture. A data URL is replaced by a note of
                        // its pixel size and the nearest of nine named colours.
                        text.append(text.length() > 0 ? " " : "").append("[image: ").append(describeImage(part.getAsJsonObject("image_url").get("url").getAsString())).append(']');
                    }
                }
            } else if (content != null && !content.isJsonNull()) {
                text.append(content.getAsString());
            }
            promptWords += countWords(text.toString());
            asksForSuggests |= text.indexOf("\"suggests\"") >= 0;
            if (message.has("role") && "user".equals(message.get("role").getAsString())) {
                said.setLength(0);
                said.append(text);
            }
        }
        // Unlike the real API, this generates nothing. The reply echoes the last user message, or,
        // when any message names "suggests", gives three fixed suggestion items built from that
        // message.
        String reply = asksForSuggests ? suggests(said.toString()) : "You said: " + said;
        JsonObject answer = new JsonObject();
        answer.addProperty("role", "assistant");
        answer.addProperty("content", reply);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", answer);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        int replyWords = countWords(reply);
        // Unlike the real API, which counts tokenizer tokens, these counts are
        // whitespace-separated words. For example, "You said: hi" counts as 3.
        usage.addProperty("prompt_tokens", promptWords);
        usage.addProperty("completion_tokens", replyWords);
        usage.addProperty("total_tokens", promptWords + replyWords);
        JsonObject response = new JsonObject();
        response.addProperty("id", "chatcmpl-local-" + requests.get());
        response.addProperty("object", "chat.completion");
        response.addProperty("created", System.currentTimeMillis() / 1000);
        response.add("model", request.get("model"));
        response.add("choices", choices);
        response.add("usage", usage);
        send(exchange, 200, response);
    }

    /** A request whose messages name the "suggests" JSON key gets that JSON, built from the user's text. */
    private static String suggests(String said) {
        JsonArray list = new JsonArray();
        for (String suggestion : new String[]{"Tell me more about " + said, "Give an example of " + said, "Sum up " + said}) {
            JsonObject item = new JsonObject();
            item.addProperty("suggest", suggestion);
            list.add(item);
        }
        JsonObject suggests = new JsonObject();
        suggests.add("suggests", list);
        return suggests.toString();
    }

    /**
     * A data URL of a picture is described by its type, size in pixels and main colour; other data
     * by its type and length; any other URL is given as it is.
     */
    private static String describeImage(String url) {
        if (!url.startsWith("data:")) {
            return url;
        }
        int comma = url.indexOf(',');
        String type = comma < 0 ? url.substring(5) : url.substring(5, comma);
        String data = comma < 0 ? "" : url.substring(comma + 1);
        if (type.endsWith(";base64")) {
            try {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(data)));
                if (image != null) {
                    return "a picture of " + image.getWidth() + "x" + image.getHeight() + " pixels, mostly " + mainColour(image);
                }
            } catch (IllegalArgumentException | IOException e) {
                // Not a picture: told by type and length below.
            }
        }
        return type + ", " + data.length() + " characters of data";
    }

    /** The name of the colour nearest to the picture's average colour. */
    private static String mainColour(java.awt.image.BufferedImage image) {
        long red = 0, green = 0, blue = 0;
        int pixels = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xff;
                green += (rgb >> 8) & 0xff;
                blue += rgb & 0xff;
            }
        }
        String[] names = {"black", "white", "red", "green", "blue", "yellow", "cyan", "magenta", "grey"};
        int[][] colours = {{0, 0, 0}, {255, 255, 255}, {255, 0, 0}, {0, 128, 0}, {0, 0, 255}, {255, 255, 0}, {0, 255, 255}, {255, 0, 255}, {128, 128, 128}};
        String best = names[0];
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < names.length; i++) {
            long dr = red / pixels - colours[i][0], dg = green / pixels - colours[i][1], db = blue / pixels - colours[i][2];
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = names[i];
            }
        }
        return best;
    }

    /** Answers with the uploaded file's text if it is a text file, else with its name, type and size. */
    private void transcription(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !boundary.find()) {
            sendError(exchange, 400, "A transcription request must be multipart/form-data.", "invalid_request_error", null);
            return;
        }
        String[] file = null;
        byte[] data = null;
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no line break before it: search from a virtual "\r\n".
        byte[] form = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
        int at = indexOf(form, delimiter, 0);
        while (at >= 0 && file == null) {
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(form, headerEnd, start);
            int next = headersEnd < 0 ? -1 : indexOf(form, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(form, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (name.find() && name.group(1).equals("file")) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                file = new String[]{filename.find() ? filename.group(1) : "file", type};
                data = Arrays.copyOfRange(form, headersEnd + 4, next);
            }
            at = next;
        }
        if (file == null) {
            sendError(exchange, 400, "The form has no \"file\" part to transcribe.", "invalid_request_error", null);
            return;
        }
        // Unlike the real transcription endpoint, no speech is recognised. A text part is returned
        // as its own trimmed text, and any other file as a note of its name, type and byte count.
        String text = file[1].startsWith("text/") || file[0].endsWith(".txt")
                ? new String(data, StandardCharsets.UTF_8).trim()
                : "Audio " + file[0] + " (" + file[1] + ", " + data.length + " bytes)";
        JsonObject response = new JsonObject();
        response.addProperty("text", text);
        send(exchange, 200, response);
    }

    private static int countWords(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The API's error body: {"error":{"message","type","param","code"}}. */
    private static void sendError(HttpExchange exchange, int status, String message, String type, String code) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", type);
        error.add("param", JsonNull.INSTANCE);
        error.add("code", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code));
        JsonObject response = new JsonObject();
        response.add("error", error);
        send(exchange, status, response);
    }

    private static void send(HttpExchange exchange, int status, JsonObject response) throws IOException {
        byte[] bytes = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server: arguments [port] [settings file]; port 0 (the default) takes a free one. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        LocalAiServer server = new LocalAiServer(readKeys(new File(args.length > 1 ? args[1] : CONFIG_FILE)), port);
        System.out.println("Local AI API at " + server.getBaseUrl() + " (run the app with -Dopenai.baseUrl=" + server.getBaseUrl() + ")");
        Thread.currentThread().join();
    }
}
