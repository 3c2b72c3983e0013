/*
 * Stand-in for the MP3Recorder library's MP3Recorder (a microphone device, not served by Maven
 * Central): start() opens the file it was given, stop() fills it with silent MPEG-1 Layer III
 * frames (44.1 kHz, mono, 32 kbit/s) covering the time recorded. Written from the app's callers only.
 */
package com.czt.mp3recorder;

import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class MP3Recorder {

    private final File file;
    private final byte[] header;
    private final int frameBytes;
    private final int samplesPerFrame;
    private final int sampleRate;
    private OutputStream out;
    private long startedAt;

    public MP3Recorder(File file) {
        // MPEG-1 Layer III, no CRC, 32 kbit/s, 44100 Hz, no padding, mono: 144 * 32000 / 44100 bytes.
        this(file, new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x10, (byte) 0xC0}, 104, 1152, 44100);
    }

    MP3Recorder(File file, byte[] header, int frameBytes, int samplesPerFrame, int sampleRate) {
        this.file = file;
        this.header = header;
        this.frameBytes = frameBytes;
        this.samplesPerFrame = samplesPerFrame;
        this.sampleRate = sampleRate;
    }

    /** Creates (or empties) the file; throws when it cannot be written. A second start is ignored. */
    public void start() throws IOException {
        if (out != null) {
            return;
        }
        out = new FileOutputStream(file);
        startedAt = System.currentTimeMillis();
    }

    /** Writes the silence for the time since start() and closes the file. */
    public void stop() {
        if (out == null) {
            return;
        }
        long millis = System.currentTimeMillis() - startedAt;
        long frames = Math.max(1, millis * sampleRate / 1000 / samplesPerFrame);
        byte[] frame = new byte[frameBytes];
        System.arraycopy(header, 0, frame, 0, header.length);
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
