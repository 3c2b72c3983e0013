/*
 * Stand-in for the MP3Recorder library's 16 kHz recorder MP316Recorder (a microphone device, not
 * served by Maven Central): like the MP3Recorder stand-in, with silent MPEG-2 Layer III frames
 * (16 kHz, mono, 32 kbit/s). Written from the app's callers only.
 */
package com.czt.mp3recorder;

import java.io.File;

public class MP316Recorder extends MP3Recorder {

    public MP316Recorder(File file) {
        // MPEG-2 Layer III, no CRC, 32 kbit/s, 16000 Hz, no padding, mono: 72 * 32000 / 16000 bytes.
        super(file, new byte[]{(byte) 0xFF, (byte) 0xF3, (byte) 0x48, (byte) 0xC0}, 144, 576, 16000);
    }
}
