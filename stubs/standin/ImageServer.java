// Stand-in for the remote frame and sticker image server, not rebuilt: a local HTTP server that
// answers every GET with a plain placeholder PNG whose colour comes from the path. Full-size frames
// (a "/data/" path, or a folder named by the MD5 of "maxsize", "maxsize1" ... "maxsize3") get a
// coloured border around a transparent centre. start() points the JVM's HTTP proxy at it, so the
// host names in the app stay as they are.
package standin;

import com.app.main.loveframegrid.helpers.SecurityHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ImageServer {
    private static HttpServer server;

    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] png = image(exchange.getRequestURI().getPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            });
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server.getAddress().getPort();
    }

    static boolean isFullSizeFrame(String path) {
        if (path.contains("/data/")) {
            return true;
        }
        for (String key : new String[]{"maxsize", "maxsize1", "maxsize2", "maxsize3"}) {
            if (path.contains("/" + SecurityHelper.getMD5String(key) + "/")) {
                return true;
            }
        }
        return false;
    }

    static byte[] image(String path) throws IOException {
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        boolean frame = isFullSizeFrame(path);
        int width = frame ? 300 : 64, height = frame ? 400 : 64, border = frame ? 30 : width;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream rows = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                rows.write(0);
                for (int x = 0; x < width; x++) {
                    boolean edge = x < border || y < border || x >= width - border || y >= height - border;
                    rows.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, (byte) (edge ? 255 : 0)});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 6, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.write(type.getBytes("US-ASCII"));
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
