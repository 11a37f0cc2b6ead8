/*
 * Buffers timestamped log lines in memory and writes them to rolling files in a logger directory
 * on a background thread. Callers enqueue text through log2, while init, which must run first,
 * sets the shared directory fields and starts a LogDumperTask thread that drains logQueue and
 * passes batches to writeToFile. writeToFile keeps the whole directory at or under 10 MB by
 * deleting files, and starts a new file once the current one reaches 2 MB. deleteExpiredLogs runs
 * once when the dumper starts and drops files older than five minutes.
 */
package com.bytedance.downloader.core;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileLogger {
    /**
     * Raw queue shared between any thread calling log2 and the dumper thread that polls it; it has
     * no bound, so lines pile up in memory until the next drain.
     */
    static final ConcurrentLinkedQueue logQueue = new ConcurrentLinkedQueue();
    static String logDirPath;
    static File logDirectory;
    /**
     * File being appended to; it is null until the first write and is replaced on rotation.
     */
    static File currentLogFile;
    
    static int writeCount = 0;

    /**
     * Only enqueues, so nothing reaches disk until the dumper's next pass, up to 10 seconds later;
     * building a new SimpleDateFormat per call means no formatter instance is shared between
     * calling threads.
     */
    public static void log2(String tag, String msg){
        String curTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis()));
        String outString = curTime + " " + tag + ": " + msg;
        logQueue.offer(outString);
    }

    /**
     * 将内存字符串Dump到文件
     */
    static void writeToFile(String tag, String logString) {
        if (logString == null || logString.length() == 0){
            return;
        }
        

        //判断log大小，是否需要删除旧的log文件
        while (true) {
        	// Repeats until the directory totals at most 10,485,760 bytes, recomputing sizes from
        	// a fresh listing each pass; for example, at 11 MB with a 2 MB oldest file, one
        	// deletion leaves 9 MB and the loop ends.
        	long sum = 0;
            File[] files = logDirectory.listFiles();
            if (files != null) {
                for (File f : files) {
                    sum += f.length();
                }
            }
            if (sum <= 10 * 1024 * 1024) { //如果所有log文件总大小小于阈值10MB，不需要删除旧log
                break; 
            } else { //否则找到最旧的一个log文件删除
                File oldestFile = null;
                File[] files2 = logDirectory.listFiles();
                if (files2 != null && files2.length != 0) {
                    Comparator mComparator = new FileModifiedComparator();
                    // If the file chosen here is currentLogFile, the exists check below opens a
                    // new one.
                    oldestFile = Collections.min(Arrays.asList(files2), mComparator);
                }
                if (oldestFile != null) {
                    oldestFile.delete();
                }
            }
        }
        
        // A new file is started when none has been opened, when the old one is gone, or once it
        // holds 2,097,152 bytes; because the check runs before appending, a batch can push a file
        // past 2 MB.
        if (currentLogFile == null || !currentLogFile.exists() || currentLogFile.length() >= 2 * 1024 * 1024) { //如果log文件不存在或者超过2MB，申请新的log文件
            String fileName = "veSDK." + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS").format(new Date(System.currentTimeMillis())) + ".log.cache";
            currentLogFile = new File(logDirPath + File.separator + fileName);
            try{
            	currentLogFile.createNewFile();
            }
            catch (IOException e){
                ExceptionReporter.report(e);
            }
            // Announces each new file on the global java.util.logging logger, prefixed with the
            // caller's tag.
            Logger.getGlobal().log(Level.INFO, tag + "create log file:"+currentLogFile.getAbsolutePath());
        }
        

        try {
            // Opened in append mode and closed for every batch, so no handle stays open between
            // passes.
            FileOutputStream outputStream = new FileOutputStream(currentLogFile, true);
            BufferedOutputStream bos = new BufferedOutputStream(outputStream);
            // Encodes with the platform default charset.
            bos.write(logString.getBytes());
            bos.flush();
            bos.close();
        } catch (IOException e) {
            ExceptionReporter.report(e);
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除超过5分钟的log文件
     */
    static void deleteExpiredLogs(){
        long curTime = System.currentTimeMillis();
        

        File[] files = logDirectory.listFiles();
        if (files == null) {
            return;
        }
        long expiredDurationInMs = 5 * 60 * 1000;
        for (File f : files) {
            long lastModifyTime = f.lastModified();
            // With the 300,000 ms window, a file last modified at time t is removed once t +
            // 300000 is earlier than now.
            if ((lastModifyTime + expiredDurationInMs) < curTime) {
                f.delete();
            }
        }
    }

    /**
     * 在需要缓存log的地方调用
     */
    public static void init(String tag, String cacheDir){
        synchronized (FileLogger.class) {
            // Once logDirPath is set, later calls return here without starting another dumper
            // thread.
            if (FileLogger.logDirPath != null && FileLogger.logDirPath.length() != 0){
                return;
            }
        }
        
        // 先在指定的目录内申请一个logger目录用来存放缓存
        File currentDir = new File(cacheDir, "logger");
        if (!currentDir.exists()) {
        	currentDir.mkdir();
        }
        
        FileLogger.logDirPath = currentDir.getAbsolutePath();
        FileLogger.logDirectory = new File(FileLogger.logDirPath);

        if (!FileLogger.logDirectory.exists()){
            FileLogger.logDirectory.mkdir();
        }
        
        // If the directory still does not exist, no dumper starts and lines given to log2 only
        // accumulate in logQueue.
        if (!FileLogger.logDirectory.exists()){
            return;
        }

        // 启动日志写入缓存线程
        LogDumperTask logDumperTask = new LogDumperTask(tag);
        Thread targetThread = new Thread(logDumperTask, "LogDumperThread");
        targetThread.start();
    }
}
