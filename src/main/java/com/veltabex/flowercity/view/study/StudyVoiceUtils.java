/*
 * Records MP3 audio with MP316Recorder into AppCst.ROOT_PATH and leaves the result in a file named
 * after the last path part passed to the constructor. A recording without pauses is stopped and
 * renamed to that name. pauseRecording alternates between ending the current segment and starting
 * a new timestamp-named one; ended segment paths collect in list, and stopRecording concatenates
 * them in order into the target file and deletes them. startRecording must run first, since
 * stopRecording and pauseRecording use the timer and file it creates.
 */
package com.veltabex.flowercity.view.study;

import com.czt.mp3recorder.MP316Recorder;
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

public class StudyVoiceUtils {

    private MP316Recorder mRecorder;
    private File myRecAudioFile;
    private File myRecAudioDir;
    private final String SUFFIX = ".mp3";
    /**
     * True whenever no recorder is running, including after a failed start, so recodeStop and
     * stopRecording do not stop it again.
     */
    private boolean isStopRecord;
    private String filepath;
    private File myPlayFile;
    Timer timer;
    int second = 0;
    /**
     * Segment file paths in recording order, merged and emptied at stop.
     */
    private ArrayList<String> list;
    /**
     * True between a pause and the next resume.
     */
    private boolean inThePause;
    /**
     * Set by the first pauseRecording and kept until stopRecording, where it chooses the merge
     * path over the rename path.
     */
    private boolean isPause;


    public StudyVoiceUtils(String filepath) {
        // Only the name is kept: "/x/recorded_audio.mp3" becomes "recorded_audio.mp3", which is
        // then placed in AppCst.ROOT_PATH.
        if (filepath.contains("/")) {
            filepath = filepath.substring(filepath.lastIndexOf("/") +
                    1, filepath.length());
        }
        this.filepath = filepath;
        list = new ArrayList<>();
        myPlayFile = null;
        myRecAudioDir = new File(AppCst.ROOT_PATH);
        if (!myRecAudioDir.exists()) {
            myRecAudioDir.mkdirs();
        }
        isPause = false;
        inThePause = false;
    }

    public void startRecording() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                second++;
            }
        };
        timer = new Timer();
        // Counts seconds from one second after the start; recodeStop and stopRecording cancel it.
        timer.schedule(task, 1000, 1000);
        try {
            String name = getTime();
            // Each segment gets a fresh timestamp name, so segments started in different
            // milliseconds do not overwrite each other.
            myRecAudioFile = new File(myRecAudioDir, name + SUFFIX);

            mRecorder = new MP316Recorder(myRecAudioFile);
            mRecorder.start();

            isStopRecord = false;
        } catch (IOException e) {
            // A failed start leaves isStopRecord true, so later stop calls skip mRecorder.
            e.printStackTrace();
            isStopRecord = true;
        }
    }

    public void pauseRecording() {
        isPause = true;
        // Resuming records into a new segment file rather than continuing the old one.
        if (inThePause) {
            startRecording();
            inThePause = false;
        } else {
            // Pausing files the current segment for the merge and stops its recorder.
            list.add(myRecAudioFile.getPath());
            inThePause = true;
            recodeStop();
            timer.cancel();
        }
    }

    public void stopRecording() {
        timer.cancel();
        // Example: start (A), pause, resume (B), stop: B is added, list becomes [A, B], and both
        // are concatenated into the target; stopping while paused merges the list as it stands.
        if (isPause) {
            if (inThePause) {
                getInputCollection(list, false);
            } else {
                list.add(myRecAudioFile.getPath());
                recodeStop();
                getInputCollection(list, true);
            }
            isPause = false;
            inThePause = false;
        } else {
            // Without pauses the single segment is renamed to the target name instead of being
            // copied.
            if (myRecAudioFile != null && !isStopRecord) {
                mRecorder.stop();
                mRecorder = null;
                myRecAudioFile.renameTo(new File(myRecAudioDir, filepath));
            }
        }
        isStopRecord = true;
    }


    /**
     * 合并录音片段到目标文件，然后删除片段文件；save为真时，同时删除当前录音文件。
     * 目标文件打不开时不合并：片段文件保留，片段列表清空。
     */
    private void getInputCollection(List<String> list, boolean save) {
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
            // Opened without append, so any earlier content of the target is replaced.
            fileOutputStream = new FileOutputStream(file);
        } catch (IOException e2) {
            e2.printStackTrace();
            list.clear();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            File recording = new File(list.get(i));
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(recording);
                // The buffer is sized from available(), which for a local file is its remaining
                // length, so one read normally takes the whole segment.
                byte[] b = new byte[fileInputStream.available()];
                int len = b.length;
                if (i == 0) {// 第一个录音文件的全部内容
                    while (fileInputStream.read(b) != -1) {
                        fileOutputStream.write(b, 0, len);
                    }
                } else {// 其余录音文件同样写入全部内容
                    while (fileInputStream.read(b) != -1) {
                        fileOutputStream.write(b, 0, len);
                    }
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                // A failure on one segment is logged and the merge moves on to the next one.
                e.printStackTrace();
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

        // Segments are deleted after the merge whether or not each copy succeeded.
        deleteListRecord(save);
    }

    private void deleteListRecord(boolean save) {
        for (int i = 0; i < list.size(); i++) {
            File recording = new File(list.get(i));
            if (recording.exists()) {
                recording.delete();
            }
        }
        list.clear();
        if (save) {
            myRecAudioFile.delete();
        }
    }


    private void recodeStop() {
        if (mRecorder != null) {
            // Stops only a running recorder, then marks that none is running.
            if (!isStopRecord) {
                mRecorder.stop();
                mRecorder = null;
            }
        }
        timer.cancel();
        isStopRecord = true;
    }


    private String getTime() {
        // The name has millisecond resolution and uses full-width colons and Chinese date
        // characters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH：mm：ss：SSS");
        return format.format(new Date(System.currentTimeMillis()));
    }


}
