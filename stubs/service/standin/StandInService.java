/*
 * Stand-in for the app's back-end, the measuring and mailing service, which can't be had here. It
 * listens on this machine and serves:
 *   GET  /video/<name>  the instruction video <name> from the folder it is given; 404 if absent.
 *   POST /mail          a multipart form (email, shoeSize, widthCode, lfLength, rfLength, lfWidth,
 *                       rfWidth, name, gender, ageGroup, deviceId): appends the message to the
 *                       mailbox file and answers 200, or 400 when the address or the result is
 *                       missing.
 *   POST /measure       a multipart form with the photo in "image" and the profile (name, gender,
 *                       ageGroup): answers the measurements as JSON, lengths and widths in mm.
 *
 * The real foot measurement can't be had, so /measure follows one simple rule:
 *   - a pixel is part of a foot when its brightness (the mean of red, green and blue) is below 128,
 *     feet being photographed on a light floor; the left foot is sought in the photo's left half,
 *     the right foot in its right half;
 *   - a foot's length is the height, and its width the width, of the box around its pixels, at a
 *     scale where the photo's full height spans 400 mm;
 *   - the US size is 3 x (the longer foot in inches) - 22 for "Male", - 20.5 otherwise, rounded to
 *     the nearest half size;
 *   - the width code comes from the wider foot's width / length: under 0.36 "B", under 0.40 "D",
 *     else "EE".
 * A photo that can't be read answers 400, one with no foot in either half 422.
 *
 * Start: java stubs/service/standin/StandInService.java [port] [video folder] [mailbox file]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInService {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File videoDir = new File(args.length > 1 ? args[1] : "videos");
        File mailbox = new File(args.length > 2 ? args[2] : "mailbox.txt");
        HttpServer server = start(port, videoDir, mailbox);
        System.out.println("Stand-in service on http://localhost:" + server.getAddress().getPort()
                + "/, videos from " + videoDir + ", mail to " + mailbox);
    }

    /** Starts the service on port (0 picks a free one). */
    public static HttpServer start(int port, File videoDir, File mailbox) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/video/", exchange -> {
            File video = new File(videoDir, new File(exchange.getRequestURI().getPath()).getName());
            if (!video.isFile()) {
                answer(exchange, 404, "{\"message\":\"no such video\"}");
                return;
            }
            exchange.sendResponseHeaders(200, video.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(video.toPath(), out);
            }
        });
        server.createContext("/mail", exchange -> {
            Map<String, String> form = readForm(exchange);
            String email = text(form, "email");
            if (email.isEmpty() || text(form, "shoeSize").isEmpty()) {
                answer(exchange, 400, "{\"message\":\"address or result missing\"}");
                return;
            }
            String message = "To: " + email + "\nSubject: Your foot measurements\n\n"
                    + "Name: " + text(form, "name") + ", " + text(form, "gender") + ", age group "
                    + text(form, "ageGroup") + ", device " + text(form, "deviceId") + "\n"
                    + "Shoe size: US " + text(form, "shoeSize") + " " + text(form, "widthCode") + "\n"
                    + "Left foot: " + text(form, "lfLength") + " mm long, " + text(form, "lfWidth") + " mm wide\n"
                    + "Right foot: " + text(form, "rfLength") + " mm long, " + text(form, "rfWidth") + " mm wide\n\n";
            Files.write(mailbox.toPath(), message.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer(exchange, 200, "{\"message\":\"sent\"}");
        });
        server.createContext("/measure", exchange -> {
            Map<String, String> form = readForm(exchange);
            BufferedImage photo = form.containsKey("image") ? ImageIO.read(new ByteArrayInputStream(
                    form.get("image").getBytes(StandardCharsets.ISO_8859_1))) : null;
            if (photo == null) {
                answer(exchange, 400, "{\"message\":\"no photo\"}");
                return;
            }
            int half = photo.getWidth() / 2;
            int[] left = footBox(photo, 0, half);
            int[] right = footBox(photo, half, photo.getWidth());
            if (left == null || right == null) {
                answer(exchange, 422, "{\"message\":\"no feet found\"}");
                return;
            }
            double mmPerPixel = 400.0 / photo.getHeight();
            long lfWidth = Math.round(left[0] * mmPerPixel), lfLength = Math.round(left[1] * mmPerPixel);
            long rfWidth = Math.round(right[0] * mmPerPixel), rfLength = Math.round(right[1] * mmPerPixel);
            double inches = Math.max(lfLength, rfLength) / 25.4;
            double size = Math.round((3 * inches - ("Male".equals(text(form, "gender")) ? 22 : 20.5)) * 2) / 2.0;
            double ratio = lfWidth > rfWidth ? (double) lfWidth / lfLength : (double) rfWidth / rfLength;
            String widthCode = ratio < 0.36 ? "B" : ratio < 0.40 ? "D" : "EE";
            answer(exchange, 200, String.format("{\"shoeSize\":\"%s\",\"widthCode\":\"%s\",\"lfLength\":\"%d\","
                            + "\"rfLength\":\"%d\",\"lfWidth\":\"%d\",\"rfWidth\":\"%d\"}",
                    size == Math.floor(size) ? String.valueOf((long) size) : String.valueOf(size),
                    widthCode, lfLength, rfLength, lfWidth, rfWidth));
        });
        server.start();
        return server;
    }

    /** Width and height of the box around the dark pixels of columns x0 to x1, or null if none. */
    private static int[] footBox(BufferedImage photo, int x0, int x1) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = x0; x < x1; x++) {
                int rgb = photo.getRGB(x, y);
                if (((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3 < 128) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? null : new int[]{maxX - minX + 1, maxY - minY + 1};
    }

    /** The parts of a multipart form, each kept byte for byte in an ISO-8859-1 string. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (type == null || !type.contains("boundary=")) {
            return form;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : body.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (start >= 0 && name.find() && name.start() < start) {
                // The part ends with the CRLF before the next boundary.
                form.put(name.group(1), part.substring(start + 4, part.length() - 2));
            }
        }
        return form;
    }

    private static String text(Map<String, String> form, String name) {
        return new String(form.getOrDefault(name, "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
