/*
 * Records MP3 audio with MP3Recorder in segments, one new timestamp-named file per start, so a
 * take can be paused and resumed. pauseRecording is a toggle: one call closes and queues the live
 * segment, and the next opens a new one. After any pause, stopRecording copies the queued segments
 * in order into one file named from the constructor argument and deletes them if every copy
 * succeeded. With no pause, stop leaves the single segment in place. startRecording must run
 * before pause or stop.
 */
package com.veltabex.flowercity.view.recording;

import com.czt.mp3recorder.MP3Recorder;
import com.veltabex.flowercity.constant.AppCst;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceUtils {

    private final String SUFFIX = ".mp3";
    /**
     * Paths of closed segments in recording order; this is the merge input and also the set
     * checked for name clashes.
     */
    private ArrayList<String> list;
    private File myRecAudioFile;
    private File myRecAudioDir;
    private File myPlayFile;
    private MP3Recorder mRecorder;
    /**
     * True while no MP3Recorder is running, so recodeStop and stopRecording skip a second stop.
     */
    private boolean isStopRecord;
    private String filepath;
    /**
     * Set by any toggle, so stopRecording knows segments may need merging; reset by stopRecording.
     */
    private boolean isPause;
    /**
     * True between a pause and the next resume, when no segment is open.
     */
    private boolean inThePause;

    /**
     * Keeps only the text after the last slash, so "a/b/clip.mp3" gives "clip.mp3"; the directory
     * comes from AppCst.ROOT_PATH and is created if absent.
     */
    public VoiceUtils(String string) {
        if (string.contains("/")) {
            this.filepath = string.substring(string.lastIndexOf("/") + 1, string.length());
        } else {
            this.filepath = string;
        }
        list = new ArrayList<String>();
        myPlayFile = null;
        String path = AppCst.ROOT_PATH;
        myRecAudioDir = new File(path);
        if (!myRecAudioDir.exists()) {
            myRecAudioDir.mkdirs();
        }
        isPause = false;
        inThePause = false;
    }

    int second = 0;

    public void startRecording() {

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                second = second + 1;
            }
        };

        // Each segment gets a new Timer; pause and stop cancel it.
        timer = new Timer();
        timer.schedule(task, 1000, 1000);
        try {
            String time = getTime();
            // Segment file named by the current time, to the second, with a counter if that name is
            // already queued.
            myRecAudioFile = new File(myRecAudioDir, time + SUFFIX);
            for (int n = 1; list.contains(myRecAudioFile.getPath()); n++) {
                myRecAudioFile = new File(myRecAudioDir, time + "_" + n + SUFFIX);
            }
            mRecorder = new MP3Recorder(myRecAudioFile);
            mRecorder.start();
            isStopRecord = false;
        } catch (IOException e) {
            e.printStackTrace();
            // Marking the recording stopped makes later stops skip mRecorder.
            isStopRecord = true;
        }
    }

    /*暂停/继续录音*/
    public void pauseRecording() {
        isPause = true;
        // On the second call of a pair, a new segment opens. On the first, the path is queued
        // before stopping so the merge includes it.
        if (inThePause) {
            startRecording();
            inThePause = false;
        } else {
            list.add(myRecAudioFile.getPath());
            inThePause = true;
            recodeStop();  // 停止录音
            timer.cancel();

        }
    }

    /*停止录音*/
    public void stopRecording() {
        timer.cancel();

        // Three cases. Paused now: every segment is queued, so merge. Recording after an earlier
        // pause: queue and stop the live segment, then merge. Never paused: only stop the
        // recorder.
        if (isPause) {
            if (inThePause) {
                getInputCollection(list, false);
            } else {
                list.add(myRecAudioFile.getPath());
                recodeStop();               // 停止录音

                getInputCollection(list, true);
            }
            isPause = false;
            inThePause = false;
        } else {
            if (myRecAudioFile != null && !isStopRecord) {
                mRecorder.stop();
                mRecorder = null;
            }
        }
        isStopRecord = true;
    }

    /**
     * 合并文件
     */
    private void getInputCollection(List list, boolean deleteSource) {
        // FileOutputStream truncates any earlier content in this file.
        File file = new File(myRecAudioDir, filepath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        boolean failed = false;
        for (int i = 0; i < list.size(); i++) {
            File fis = new File((String) list.get(i));
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(fis);
                byte[] bytes = new byte[fileInputStream.available()];
                int len = bytes.length;
                if (i == 0) {
                    while (fileInputStream.read(bytes) > 0) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                } else {
                    // Later MP3 segments are copied whole as well.
                    while (fileInputStream.read(bytes) > 0) {
                        fileOutputStream.write(bytes, 0, len);
                    }
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed segment is noted, and the loop goes on copying the rest.
                failed = true;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Queued segment files are deleted after a merge without errors, in both cases.
        if (!failed) {
            deleteListRecord(deleteSource);
        }
    }

    private void deleteListRecord(boolean b) {
        for (int i = 0; i < this.list.size(); i++) {
            File theFile = new File(list.get(i));
            if (theFile.exists()) {
                theFile.delete();
            }
        }
        // With b true, the segment that stopRecording just queued is deleted again.
        if (b)
            this.myRecAudioFile.delete();
    }

    private void recodeStop() {
        if (mRecorder != null && !isStopRecord) {
            mRecorder.stop();
            mRecorder = null;
        }


        timer.cancel();
        isStopRecord = true;
    }

    // 获取当前时间
    private String getTime() {
        // Names resolve to the second, so two segments started within one second collide; the
        // counter in startRecording resolves that.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH：mm：ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return format.format(curDate);
    }


    /**
     * pauseRecording and stopRecording cancel this without a null check, so startRecording must
     * have run first.
     */
    Timer timer;

}
