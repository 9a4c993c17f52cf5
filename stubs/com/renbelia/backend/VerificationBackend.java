/*
 * Stands in for the identity-verification backend that the SDK calls:
 * a small working HTTP server on 127.0.0.1 that keeps the sessions a run creates (id, client session token, the
 * requirements of their configuration) and answers the SDK's calls from that state. Point the SDK at it with
 * System.setProperty(ApiServiceFactory.BACKEND_URL_PROPERTY, backend.url()).
 * Each part adds its endpoints in a method like sessionRoutes(), called from the constructor.
 */
package com.renbelia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VerificationBackend implements AutoCloseable {
    private static final String SESSIONS = "/idverify/v1/sessions/{session_id}";

    /** A session as the backend keeps it. */
    public static final class Session {
        public final String id = UUID.randomUUID().toString();
        public final String token = UUID.randomUUID().toString();
        public final List<Map<String, Object>> requirements = new ArrayList<>();
        public volatile boolean tokenDeleted;
        /** The face scan licence that the backend hands out with this session's liveness resources. */
        public final String livenessLicense = UUID.randomUUID().toString();
        public final Map<String, LivenessResource> livenessResources = new ConcurrentHashMap<>();
        /** What document capture uploaded, by document resource id. */
        public final Map<String, DocumentUpload> documentUploads = new ConcurrentHashMap<>();
    }

    /**
     * The uploads to a document resource: each page's image and descriptor (JSON) by page number, the
     * frames by "page/frame", the chip data and the OCR result (JSON), and the order they came in.
     */
    public static final class DocumentUpload {
        public final List<String> order = new ArrayList<>();
        public final Map<Integer, byte[]> pages = new ConcurrentHashMap<>();
        public final Map<Integer, String> descriptors = new ConcurrentHashMap<>();
        public final Map<String, byte[]> frames = new ConcurrentHashMap<>();
        public volatile byte[] chipData;
        public volatile String ocrResult;
    }

    /** A liveness resource of a session, with the frames (by number) and the face map uploaded to it. */
    public static final class LivenessResource {
        public final String id = UUID.randomUUID().toString();
        public final Map<Integer, byte[]> frames = new ConcurrentHashMap<>();
        public volatile byte[] faceMap;
    }

    /** A request to a session's endpoint, its client already checked; path holds the {names} of the route. */
    public static final class Request {
        public final HttpExchange exchange;
        public final Map<String, String> path;
        public final Session session;
        public final byte[] body;

        Request(HttpExchange exchange, Map<String, String> path, Session session) throws IOException {
            this.exchange = exchange;
            this.path = path;
            this.session = session;
            this.body = exchange.getRequestBody().readAllBytes();
        }
    }

    /** An answer: status and JSON body (none when null). */
    public static final class Response {
        final int status;
        final Object json;

        public Response(int status, Object json) {
            this.status = status;
            this.json = json;
        }
    }

    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            pattern = Pattern.compile(regex.append(Pattern.quote(template.substring(last))).toString());
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();

    private VerificationBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        sessionRoutes();
        documentRoutes();
        documentUploadRoutes();
        livenessRoutes();
    }

    public static VerificationBackend start() throws IOException {
        VerificationBackend backend = new VerificationBackend();
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A new session whose configuration asks for these requirements, in this order. */
    @SafeVarargs
    public final Session createSession(Map<String, Object>... requirements) {
        Session session = new Session();
        for (Map<String, Object> requirement : requirements) {
            Map<String, Object> copy = new LinkedHashMap<>(requirement);
            copy.put("id", UUID.randomUUID().toString());
            session.requirements.add(copy);
        }
        sessions.put(session.id, session);
        return session;
    }

    /** A document requirement: one of documentTypes (any when none), issued by country (any when null). */
    public static Map<String, Object> documentRequirement(String country, String... documentTypes) {
        Map<String, Object> requirement = requirement("ID_DOCUMENT");
        requirement.put("country", country);
        requirement.put("document_types", List.of(documentTypes));
        requirement.put("tasks", List.of(Map.of("type", "ID_DOCUMENT_TEXT_DATA_EXTRACTION", "state", "REQUIRED")));
        return requirement;
    }

    public static Map<String, Object> livenessRequirement() {
        Map<String, Object> requirement = requirement("LIVENESS");
        requirement.put("liveness_type", "ZOOM");
        return requirement;
    }

    private static Map<String, Object> requirement(String type) {
        Map<String, Object> requirement = new LinkedHashMap<>();
        requirement.put("type", type);
        requirement.put("state", "REQUIRED");
        return requirement;
    }

    /** Adds an endpoint of a session: template starts with /idverify/v1/sessions/{session_id}. */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void sessionRoutes() {
        route("GET", SESSIONS + "/configuration", request -> {
            Map<String, Object> configuration = new LinkedHashMap<>();
            configuration.put("session_id", request.session.id);
            configuration.put("requirements", request.session.requirements);
            return new Response(200, configuration);
        });
        route("DELETE", SESSIONS + "/client-session-token", request -> {
            request.session.tokenDeleted = true;
            return new Response(204, null);
        });
    }

    private void livenessRoutes() {
        String liveness = SESSIONS + "/resources/liveness";
        route("POST", liveness, request -> {
            LivenessResource resource = new LivenessResource();
            request.session.livenessResources.put(resource.id, resource);
            return new Response(201, Map.of("id", resource.id, "license", request.session.livenessLicense));
        });
        route("PUT", liveness + "/{resource_id}/frames/{frame_number}", request -> {
            LivenessResource resource = request.session.livenessResources.get(request.path.get("resource_id"));
            if (resource == null) {
                return error(404, "RESOURCE_NOT_FOUND");
            }
            resource.frames.put(Integer.valueOf(request.path.get("frame_number")), multipartContent(request));
            return new Response(204, null);
        });
        route("PUT", liveness + "/{resource_id}/facemap", request -> {
            LivenessResource resource = request.session.livenessResources.get(request.path.get("resource_id"));
            if (resource == null) {
                return error(404, "RESOURCE_NOT_FOUND");
            }
            resource.faceMap = multipartContent(request);
            return new Response(204, null);
        });
    }

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, byte[]> multipartParts(Request request) {
        String type = request.exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = indexOf(request.body, boundary, 0) + boundary.length;
        while (request.body[at] != '-') {
            int content = indexOf(request.body, blank, at) + 4;
            String headers = new String(request.body, at, content - at, StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            int end = indexOf(request.body, boundary, content);
            parts.put(name.find() ? name.group(1) : "", Arrays.copyOfRange(request.body, content, end - 2));
            at = end + boundary.length;
        }
        return parts;
    }

    /** The content of the one part of a multipart/form-data body. */
    private static byte[] multipartContent(Request request) {
        String type = request.exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] end = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(request.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
        return Arrays.copyOfRange(request.body, start, indexOf(request.body, end, start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Not a multipart body");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = answer(exchange);
        } catch (RuntimeException e) {
            response = error(500, "INTERNAL_ERROR");
        }
        byte[] body = response.json == null ? new byte[0] : gson.toJson(response.json).getBytes(StandardCharsets.UTF_8);
        if (body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Response answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches() || !route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Map<String, String> names = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                names.put(route.names.get(i), m.group(i + 1));
            }
            Session session = sessions.get(names.get("session_id"));
            if (session == null) {
                return error(404, "SESSION_NOT_FOUND");
            }
            String token = exchange.getRequestHeaders().getFirst("X-Yoti-Auth-Token");
            if (session.tokenDeleted || !session.token.equals(token)) {
                return error(401, "INVALID_TOKEN");
            }
            if (!validDeviceMetadata(exchange.getRequestHeaders().getFirst("X-Yoti-Device-Meta"))) {
                return error(400, "INVALID_DEVICE_METADATA");
            }
            return route.handler.handle(new Request(exchange, names, session));
        }
        return error(404, "NOT_FOUND");
    }

    /** Base64 of a JSON object that names at least the OS and the client version. */
    private boolean validDeviceMetadata(String header) {
        try {
            JsonObject metadata = gson.fromJson(
                    new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8), JsonObject.class);
            return metadata.has("os_name") && metadata.has("client_version");
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static Response error(int status, String code) {
        return new Response(status, Map.of("code", code));
    }

    /** The document resources that scan configurations created, by id: session_id, requirement_id, country, type. */
    public final Map<String, Map<String, Object>> documentResources = new ConcurrentHashMap<>();

    /** How a document requirement's document is scanned: whether it has a chip (YES, NO, UNKNOWN) and its pages. */
    @SafeVarargs
    public static Map<String, Object> withScan(Map<String, Object> requirement, String chipPresent,
                                               Map<String, Object>... pages) {
        requirement.put("chip_present", chipPresent);
        requirement.put("pages", List.of(pages));
        return requirement;
    }

    /** A page of a document's scan: its type, the recognizer that scans it, OCR support and the frames sampled. */
    public static Map<String, Object> page(String type, String scanner, boolean ocrSupported, int frames) {
        return Map.of("type", type, "scanner", scanner, "ocr_supported", ocrSupported, "number_of_frames", frames);
    }

    /** The scan configuration of a document that a document requirement of the session allows. */
    private void documentRoutes() {
        route("POST", SESSIONS + "/resources/id-documents", request -> {
            JsonObject params = gson.fromJson(new String(request.body, StandardCharsets.UTF_8), JsonObject.class);
            String requirementId = params.get("requirement_id").getAsString();
            String country = params.get("issuing_country").getAsString();
            String type = params.get("document_type").getAsString();
            Map<String, Object> requirement = request.session.requirements.stream()
                    .filter(r -> "ID_DOCUMENT".equals(r.get("type")) && requirementId.equals(r.get("id")))
                    .findFirst().orElse(null);
            if (requirement == null) {
                return error(404, "REQUIREMENT_NOT_FOUND");
            }
            List<?> types = (List<?>) requirement.get("document_types");
            if ((requirement.get("country") != null && !country.equals(requirement.get("country")))
                    || (!types.isEmpty() && !types.contains(type))) {
                return error(400, "DOCUMENT_NOT_ALLOWED");
            }
            String id = UUID.randomUUID().toString();
            documentResources.put(id, Map.of("session_id", request.session.id, "requirement_id", requirementId,
                    "country", country, "type", type));
            List<Map<String, Object>> pages = new ArrayList<>();
            for (Object page : (List<?>) requirement.getOrDefault("pages", List.of())) {
                pages.add(Map.of("scan_config", page));
            }
            Map<String, Object> configuration = new LinkedHashMap<>();
            configuration.put("id", id);
            configuration.put("document_type", type);
            configuration.put("issuing_country", country);
            configuration.put("chip_present", requirement.getOrDefault("chip_present", "UNKNOWN"));
            configuration.put("pages", pages);
            return new Response(201, configuration);
        });
    }

    /**
     * Document capture's uploads to a document resource that a scan configuration of the session created:
     * pages with their descriptor, frames, chip data and the OCR result, kept in the session's state.
     */
    private void documentUploadRoutes() {
        String resource = SESSIONS + "/resources/id-documents/{resource_id}";
        route("PUT", resource + "/pages/{page_number}", request -> upload(request, (upload, parts) -> {
            int page = Integer.parseInt(request.path.get("page_number"));
            upload.pages.put(page, parts.get("binary-content"));
            if (parts.containsKey("descriptor")) {
                upload.descriptors.put(page, new String(parts.get("descriptor"), StandardCharsets.UTF_8));
            }
            return "page " + page;
        }));
        route("PUT", resource + "/pages/{page_number}/frames/{frame_number}", request -> upload(request, (upload, parts) -> {
            String frame = request.path.get("page_number") + "/" + request.path.get("frame_number");
            upload.frames.put(frame, parts.get("binary-content"));
            return "frame " + frame;
        }));
        route("PUT", resource + "/chip-data", request -> upload(request, (upload, parts) -> {
            upload.chipData = parts.get("binary-content");
            return "chip-data";
        }));
        route("PUT", resource + "/ocr-result", request -> upload(request, (upload, parts) -> {
            upload.ocrResult = new String(request.body, StandardCharsets.UTF_8);
            return "ocr-result";
        }));
    }

    private interface Upload {
        String keep(DocumentUpload upload, Map<String, byte[]> parts);
    }

    private Response upload(Request request, Upload keep) {
        String id = request.path.get("resource_id");
        Map<String, Object> resource = documentResources.get(id);
        if (resource == null || !request.session.id.equals(resource.get("session_id"))) {
            return error(404, "RESOURCE_NOT_FOUND");
        }
        String type = request.exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = type != null && type.startsWith("multipart/") ? multipartParts(request) : Map.of();
        DocumentUpload upload = request.session.documentUploads.computeIfAbsent(id, k -> new DocumentUpload());
        synchronized (upload) {
            upload.order.add(keep.keep(upload, parts));
        }
        // Once every page of the document's scan is in, its requirement is completed; a page read from its
        // QR code sends no image: it is in with the OCR result.
        request.session.requirements.stream().filter(r -> r.get("id").equals(resource.get("requirement_id")))
                .filter(r -> ((List<?>) r.getOrDefault("pages", List.of())).stream().filter(page -> upload.ocrResult == null
                        || !"QR_CODE".equals(((Map<?, ?>) page).get("scanner"))).count() <= upload.pages.size())
                .forEach(r -> r.put("state", "COMPLETED"));
        return new Response(204, null);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
