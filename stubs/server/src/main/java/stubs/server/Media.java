// Part of the backend stand-in (stubs/server): images and PDFs made by code.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the backend stand-in (see BackendServer): the binary answers, made by code. Camera
 * snapshots and Euskalmet weather icons are drawn into a pixel buffer and written by a small PNG
 * encoder; incidence documents are written as one-page PDFs.
 */
final class Media {
    private final int width, height;
    private final int[] pixels;

    private Media(int width, int height, int background) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        java.util.Arrays.fill(pixels, background);
    }

    private void rect(int x0, int y0, int x1, int y1, int argb) {
        for (int y = Math.max(0, y0); y < Math.min(height, y1); y++)
            for (int x = Math.max(0, x0); x < Math.min(width, x1); x++) pixels[y * width + x] = argb;
    }

    private void circle(int cx, int cy, int r, int argb) {
        for (int y = cy - r; y <= cy + r; y++)
            for (int x = cx - r; x <= cx + r; x++)
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r && x >= 0 && y >= 0 && x < width && y < height)
                    pixels[y * width + x] = argb;
    }

    /** RGBA, 8 bits per channel, no interlace; each row with filter 0. */
    private byte[] png() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        int c = pixels[y * width + x];
                        z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c, (byte) (c >>> 24)});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            new DataOutputStream(header).writeInt(width);
            new DataOutputStream(header).writeInt(height);
            header.write(new byte[]{8, 6, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    /**
     * A 320x240 road view: daylight or night sky by the hour, the lane dashes moving with the clock,
     * and as many cars as the road's load asks for, each camera with its own colours.
     */
    static byte[] cameraImage(String file, double load) {
        int seed = file.hashCode(), hour = LocalTime.now(Geo.ZONE).getHour(), second = LocalTime.now(Geo.ZONE).toSecondOfDay();
        boolean day = hour >= 7 && hour < 21;
        Media m = new Media(320, 240, day ? 0xFF87B7E0 : 0xFF10183A);
        m.rect(0, 90, 320, 240, 0xFF000000 | (day ? 0x4F8A3A : 0x1C3316) + ((seed & 0x0F) << 8));
        for (int y = 90; y < 240; y++) {
            int half = 10 + (y - 90) * 130 / 150;
            m.rect(160 - half, y, 160 + half, y + 1, day ? 0xFF5A5A5E : 0xFF2A2A30);
            if (((y + second * 6) / 12) % 2 == 0) m.rect(159 - (y - 90) / 60, y, 161 + (y - 90) / 60, y + 1, 0xFFF0F0F0);
        }
        int cars = 1 + (int) Math.round(load * 8);
        for (int i = 0; i < cars; i++) {
            int y = 95 + Math.floorMod(i * 37 + second * (3 + i % 3) + seed, 140), half = 10 + (y - 90) * 130 / 150;
            int w = 6 + (y - 90) / 6, x = 160 + (i % 2 == 0 ? -1 : 1) * half / 2 - w / 2;
            m.rect(x, y, x + w, y + w * 2 / 3, 0xFF000000 | (seed * (i + 7) & 0xFFFFFF));
            if (!day) m.rect(x + 1, y + w / 2, x + w - 1, y + w * 2 / 3, 0xFFFFF2A0);
        }
        return m.png();
    }

    /** A 64x64 icon on a clear background for a forecast symbol code ("01" sun ... "06" snow). */
    static byte[] weatherIcon(int code) {
        Media m = new Media(64, 64, 0x00FFFFFF);
        if (code <= 2) m.circle(code == 1 ? 32 : 24, code == 1 ? 32 : 22, code == 1 ? 20 : 15, 0xFFFFC21A);
        if (code >= 2) {
            int grey = code >= 4 ? 0xFF8E98A6 : 0xFFD4D9E0;
            m.circle(22, 34, 11, grey);
            m.circle(34, 28, 14, grey);
            m.circle(45, 35, 10, grey);
            m.rect(12, 34, 52, 45, grey);
        }
        for (int i = 0; i < 4 && code >= 4; i++) {
            int x = 16 + i * 10;
            if (code == 4) m.rect(x, 50, x + 2, 60, 0xFF2E7BD6);
            if (code == 5) m.rect(x, 48 + (i % 2) * 5, x + 4, 52 + (i % 2) * 5, 0xFFFFD21A);
            if (code == 6) m.circle(x + 1, 55, 3, 0xFF9FD3F5);
        }
        return m.png();
    }

    /** A one-page PDF (Helvetica, WinAnsi) holding the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines)
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String content = text.toString();
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
